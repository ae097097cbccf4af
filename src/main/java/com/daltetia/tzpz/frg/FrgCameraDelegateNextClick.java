package com.daltetia.tzpz.frg;

import android.view.View;

/**
 * Click listener that hands the clicked view to FrgCamera.onNextClick; each create call builds a
 * new instance.
 */
final class FrgCameraDelegateNextClick implements View.OnClickListener {
  private final FrgCamera camera;

  private FrgCameraDelegateNextClick(FrgCamera camera) {
    this.camera = camera;
  }

  public static View.OnClickListener create(FrgCamera camera) {
    return new FrgCameraDelegateNextClick(camera);
  }

  @Override
  public void onClick(View view) {
    camera.onNextClick(view);
  }
}
