package com.daltetia.tzpz.frg;

import com.daltetia.tzpz.commons.F;

/**
 * Login listener that calls FrgCamera.showPendingWaterFont when onLogined fires, and keeps the
 * fragment reachable until then.
 */
final class FrgCameraDelegateShowPendingWaterFont implements F.OnLoginInListener {
  private final FrgCamera camera;

  private FrgCameraDelegateShowPendingWaterFont(FrgCamera camera) {
    this.camera = camera;
  }

  public static F.OnLoginInListener create(FrgCamera camera) {
    return new FrgCameraDelegateShowPendingWaterFont(camera);
  }

  @Override
  public void onLogined() {
    camera.showPendingWaterFont();
  }
}
