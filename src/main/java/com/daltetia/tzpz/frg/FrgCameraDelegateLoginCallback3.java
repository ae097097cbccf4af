package com.daltetia.tzpz.frg;

import com.daltetia.tzpz.commons.F;

/**
 * Login listener that calls FrgCamera.loginCallback3 when onLogined fires, and keeps the fragment
 * reachable until then.
 */
final class FrgCameraDelegateLoginCallback3 implements F.OnLoginInListener {
  private final FrgCamera camera;

  private FrgCameraDelegateLoginCallback3(FrgCamera camera) {
    this.camera = camera;
  }

  private static F.OnLoginInListener newInstance(FrgCamera camera) {
    return new FrgCameraDelegateLoginCallback3(camera);
  }

  public static F.OnLoginInListener create(FrgCamera camera) {
    return new FrgCameraDelegateLoginCallback3(camera);
  }

  @Override
  public void onLogined() {
    camera.loginCallback3();
  }
}
