package com.daltetia.tzpz.frg;

/**
 * Runnable that calls FrgCamera.openCamera on whichever thread ends up running it.
 */
final class FrgCameraDelegateOpenCamera implements Runnable {
  private final FrgCamera camera;

  private FrgCameraDelegateOpenCamera(FrgCamera camera) {
    this.camera = camera;
  }

  public static Runnable create(FrgCamera camera) {
    return new FrgCameraDelegateOpenCamera(camera);
  }

  @Override
  public void run() {
    camera.openCamera();
  }
}
