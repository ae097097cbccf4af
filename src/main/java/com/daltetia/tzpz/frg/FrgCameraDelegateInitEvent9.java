package com.daltetia.tzpz.frg;

import android.view.View;

/**
 * Click listener that hands the clicked view to FrgCamera.initEvent9; each create call builds a
 * new instance.
 */
final class FrgCameraDelegateInitEvent9 implements View.OnClickListener {
  private final FrgCamera camera;

  private FrgCameraDelegateInitEvent9(FrgCamera camera) {
    this.camera = camera;
  }

  private static View.OnClickListener newInstance(FrgCamera camera) {
    return new FrgCameraDelegateInitEvent9(camera);
  }

  public static View.OnClickListener create(FrgCamera camera) {
    return new FrgCameraDelegateInitEvent9(camera);
  }

  @Override
  public void onClick(View view) {
    camera.initEvent9(view);
  }
}
