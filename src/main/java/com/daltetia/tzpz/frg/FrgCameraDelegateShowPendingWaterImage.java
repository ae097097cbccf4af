package com.daltetia.tzpz.frg;

import com.daltetia.tzpz.commons.F;

/**
 * Login listener that calls FrgCamera.showPendingWaterImage when onLogined fires, and keeps the
 * fragment reachable until then.
 */
final class FrgCameraDelegateShowPendingWaterImage implements F.OnLoginInListener {
  private final FrgCamera camera;

  private FrgCameraDelegateShowPendingWaterImage(FrgCamera camera) {
    this.camera = camera;
  }

  public static F.OnLoginInListener create(FrgCamera camera) {
    return new FrgCameraDelegateShowPendingWaterImage(camera);
  }

  @Override
  public void onLogined() {
    camera.showPendingWaterImage();
  }
}
