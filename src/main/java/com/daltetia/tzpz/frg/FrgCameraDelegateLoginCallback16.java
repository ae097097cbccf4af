package com.daltetia.tzpz.frg;

import com.daltetia.tzpz.commons.F;

/**
 * Login listener that calls FrgCamera.loginCallback16 when onLogined fires, and keeps the fragment
 * reachable until then.
 */
final class FrgCameraDelegateLoginCallback16 implements F.OnLoginInListener {
  private final FrgCamera camera;

  private FrgCameraDelegateLoginCallback16(FrgCamera camera) {
    this.camera = camera;
  }

  private static F.OnLoginInListener newInstance(FrgCamera camera) {
    return new FrgCameraDelegateLoginCallback16(camera);
  }

  public static F.OnLoginInListener create(FrgCamera camera) {
    return new FrgCameraDelegateLoginCallback16(camera);
  }

  @Override
  public void onLogined() {
    camera.loginCallback16();
  }
}
