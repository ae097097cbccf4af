package com.daltetia.tzpz.frg;

/**
 * Runnable that calls FrgCamera.initCamera20 on whichever thread ends up running it.
 */
final class FrgCameraDelegateInitCamera20 implements Runnable {
  private final FrgCamera camera;

  private FrgCameraDelegateInitCamera20(FrgCamera camera) {
    this.camera = camera;
  }

  private static Runnable newInstance(FrgCamera camera) {
    return new FrgCameraDelegateInitCamera20(camera);
  }

  public static Runnable create(FrgCamera camera) {
    return new FrgCameraDelegateInitCamera20(camera);
  }

  @Override
  public void run() {
    camera.initCamera20();
  }
}
