package com.daltetia.tzpz.frg;

import android.view.View;

/**
 * Click listener that hands the clicked view to FrgCamera.initEvent6; each create call builds a
 * new instance.
 */
final class FrgCameraDelegateInitEvent6 implements View.OnClickListener {
  private final FrgCamera camera;

  private FrgCameraDelegateInitEvent6(FrgCamera camera) {
    this.camera = camera;
  }

  private static View.OnClickListener newInstance(FrgCamera camera) {
    return new FrgCameraDelegateInitEvent6(camera);
  }

  public static View.OnClickListener create(FrgCamera camera) {
    return new FrgCameraDelegateInitEvent6(camera);
  }

  @Override
  public void onClick(View view) {
    camera.initEvent6(view);
  }
}
