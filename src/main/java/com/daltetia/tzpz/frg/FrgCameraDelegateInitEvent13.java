package com.daltetia.tzpz.frg;

import android.view.View;

/**
 * Click listener that hands the clicked view to FrgCamera.initEvent13; each create call builds a
 * new instance.
 */
final class FrgCameraDelegateInitEvent13 implements View.OnClickListener {
  private final FrgCamera camera;

  private FrgCameraDelegateInitEvent13(FrgCamera camera) {
    this.camera = camera;
  }

  private static View.OnClickListener newInstance(FrgCamera camera) {
    return new FrgCameraDelegateInitEvent13(camera);
  }

  public static View.OnClickListener create(FrgCamera camera) {
    return new FrgCameraDelegateInitEvent13(camera);
  }

  @Override
  public void onClick(View view) {
    camera.initEvent13(view);
  }
}
