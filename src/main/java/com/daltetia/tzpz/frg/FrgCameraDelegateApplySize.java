package com.daltetia.tzpz.frg;

/**
 * Runnable that calls FrgCamera.applySize with the two ints captured at create time, not values
 * read when it runs.
 */
final class FrgCameraDelegateApplySize implements Runnable {
  private final FrgCamera camera;
  private final int first;
  private final int second;

  private FrgCameraDelegateApplySize(FrgCamera camera, int first, int second) {
    this.camera = camera;
    this.first = first;
    this.second = second;
  }

  public static Runnable create(FrgCamera camera, int first, int second) {
    return new FrgCameraDelegateApplySize(camera, first, second);
  }

  @Override
  public void run() {
    camera.applySize(first,second);
  }
}
