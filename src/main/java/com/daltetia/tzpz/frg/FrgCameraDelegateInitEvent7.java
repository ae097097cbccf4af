package com.daltetia.tzpz.frg;

import android.view.View;

/**
 * Click listener that hands the clicked view to FrgCamera.initEvent7; each create call builds a
 * new instance.
 */
final class FrgCameraDelegateInitEvent7 implements View.OnClickListener {
  private final FrgCamera camera;

  private FrgCameraDelegateInitEvent7(FrgCamera camera) {
    this.camera = camera;
  }

  private static View.OnClickListener newInstance(FrgCamera camera) {
    return new FrgCameraDelegateInitEvent7(camera);
  }

  public static View.OnClickListener create(FrgCamera camera) {
    return new FrgCameraDelegateInitEvent7(camera);
  }

  @Override
  public void onClick(View view) {
    camera.initEvent7(view);
  }
}
