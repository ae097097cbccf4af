package com.daltetia.tzpz.frg;

import com.daltetia.tzpz.commons.F;

/**
 * Login listener that calls FrgCamera.loginCallback5 when onLogined fires, and keeps the fragment
 * reachable until then.
 */
final class FrgCameraDelegateLoginCallback5 implements F.OnLoginInListener {
  private final FrgCamera camera;

  private FrgCameraDelegateLoginCallback5(FrgCamera camera) {
    this.camera = camera;
  }

  private static F.OnLoginInListener newInstance(FrgCamera camera) {
    return new FrgCameraDelegateLoginCallback5(camera);
  }

  public static F.OnLoginInListener create(FrgCamera camera) {
    return new FrgCameraDelegateLoginCallback5(camera);
  }

  @Override
  public void onLogined() {
    camera.loginCallback5();
  }
}
