package com.daltetia.tzpz.frg;

import android.view.View;

/**
 * Click listener that hands the clicked view to FrgCamera.initEvent10; each create call builds a
 * new instance.
 */
final class FrgCameraDelegateInitEvent10 implements View.OnClickListener {
  private final FrgCamera camera;

  private FrgCameraDelegateInitEvent10(FrgCamera camera) {
    this.camera = camera;
  }

  private static View.OnClickListener newInstance(FrgCamera camera) {
    return new FrgCameraDelegateInitEvent10(camera);
  }

  public static View.OnClickListener create(FrgCamera camera) {
    return new FrgCameraDelegateInitEvent10(camera);
  }

  @Override
  public void onClick(View view) {
    camera.initEvent10(view);
  }
}
