package com.daltetia.tzpz.frg;

import com.daltetia.tzpz.commons.F;

/**
 * Login listener that calls FrgCamera.openSetting when onLogined fires, and keeps the fragment
 * reachable until then.
 */
final class FrgCameraDelegateOpenSetting implements F.OnLoginInListener {
  private final FrgCamera camera;

  private FrgCameraDelegateOpenSetting(FrgCamera camera) {
    this.camera = camera;
  }

  public static F.OnLoginInListener create(FrgCamera camera) {
    return new FrgCameraDelegateOpenSetting(camera);
  }

  @Override
  public void onLogined() {
    camera.openSetting();
  }
}
