package com.daltetia.tzpz.frg;

import com.daltetia.tzpz.proto.MPhotoMark;

/**
 * Runnable that calls FrgCamera.showWaterFont with the mark given at create time; it stores that
 * reference as passed.
 */
final class FrgCameraDelegateShowWaterFont implements Runnable {
  private final FrgCamera camera;
  private final MPhotoMark mark;

  private FrgCameraDelegateShowWaterFont(FrgCamera camera, MPhotoMark mark) {
    this.camera = camera;
    this.mark = mark;
  }

  public static Runnable create(FrgCamera camera, MPhotoMark mark) {
    return new FrgCameraDelegateShowWaterFont(camera, mark);
  }

  @Override
  public void run() {
    camera.showWaterFont(mark);
  }
}
