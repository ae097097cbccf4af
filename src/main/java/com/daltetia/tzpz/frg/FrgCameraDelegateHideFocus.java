package com.daltetia.tzpz.frg;

/**
 * Runnable that calls FrgCamera.hideFocus when run; it keeps the fragment reachable while it
 * waits.
 */
final class FrgCameraDelegateHideFocus implements Runnable {
  private final FrgCamera camera;

  private FrgCameraDelegateHideFocus(FrgCamera camera) {
    this.camera = camera;
  }

  public static Runnable create(FrgCamera camera) {
    return new FrgCameraDelegateHideFocus(camera);
  }

  @Override
  public void run() {
    camera.hideFocus();
  }
}
