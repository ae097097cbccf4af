package com.daltetia.tzpz.frg;

import com.daltetia.tzpz.commons.F;

/**
 * Login listener that calls FrgCamera.uploadPhoto when onLogined fires, and keeps the fragment
 * reachable until then.
 */
final class FrgCameraDelegateUploadPhoto implements F.OnLoginInListener {
  private final FrgCamera camera;

  private FrgCameraDelegateUploadPhoto(FrgCamera camera) {
    this.camera = camera;
  }

  public static F.OnLoginInListener create(FrgCamera camera) {
    return new FrgCameraDelegateUploadPhoto(camera);
  }

  @Override
  public void onLogined() {
    camera.uploadPhoto();
  }
}
