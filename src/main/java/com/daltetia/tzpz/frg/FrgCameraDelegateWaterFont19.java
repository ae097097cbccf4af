package com.daltetia.tzpz.frg;

import com.daltetia.tzpz.proto.MPhotoMark;

/**
 * Runnable that calls FrgCamera.waterFont19 with the mark given at create time; it stores that
 * reference as passed.
 */
final class FrgCameraDelegateWaterFont19 implements Runnable {
  private final FrgCamera camera;
  private final MPhotoMark mark;

  private FrgCameraDelegateWaterFont19(FrgCamera camera, MPhotoMark mark) {
    this.camera = camera;
    this.mark = mark;
  }

  private static Runnable newInstance(FrgCamera camera, MPhotoMark mark) {
    return new FrgCameraDelegateWaterFont19(camera, mark);
  }

  public static Runnable create(FrgCamera camera, MPhotoMark mark) {
    return new FrgCameraDelegateWaterFont19(camera, mark);
  }

  @Override
  public void run() {
    camera.waterFont19(mark);
  }
}
