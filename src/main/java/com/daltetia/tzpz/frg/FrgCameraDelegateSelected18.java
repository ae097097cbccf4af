package com.daltetia.tzpz.frg;

/**
 * Runnable that calls FrgCamera.selected18 with the two ints captured at create time, not values
 * read when it runs.
 */
final class FrgCameraDelegateSelected18 implements Runnable {
  private final FrgCamera camera;
  private final int first;
  private final int second;

  private FrgCameraDelegateSelected18(FrgCamera camera, int first, int second) {
    this.camera = camera;
    this.first = first;
    this.second = second;
  }

  private static Runnable newInstance(FrgCamera camera, int first, int second) {
    return new FrgCameraDelegateSelected18(camera, first, second);
  }

  public static Runnable create(FrgCamera camera, int first, int second) {
    return new FrgCameraDelegateSelected18(camera, first, second);
  }

  @Override
  public void run() {
    camera.selected18(first,second);
  }
}
