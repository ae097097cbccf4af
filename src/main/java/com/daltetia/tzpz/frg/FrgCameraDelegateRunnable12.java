package com.daltetia.tzpz.frg;

/**
 * Runnable that calls FrgCamera.runnable12 when run; it keeps the fragment reachable while it
 * waits.
 */
final class FrgCameraDelegateRunnable12 implements Runnable {
  private final FrgCamera camera;

  private FrgCameraDelegateRunnable12(FrgCamera camera) {
    this.camera = camera;
  }

  private static Runnable newInstance(FrgCamera camera) {
    return new FrgCameraDelegateRunnable12(camera);
  }

  public static Runnable create(FrgCamera camera) {
    return new FrgCameraDelegateRunnable12(camera);
  }

  @Override
  public void run() {
    camera.runnable12();
  }
}
