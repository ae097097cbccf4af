package com.daltetia.tzpz.frg;

import android.view.View;

/**
 * Click listener that hands the clicked view to FrgCamera.onBackClick; each create call builds a
 * new instance.
 */
final class FrgCameraDelegateBackClick implements View.OnClickListener {
  private final FrgCamera camera;

  private FrgCameraDelegateBackClick(FrgCamera camera) {
    this.camera = camera;
  }

  public static View.OnClickListener create(FrgCamera camera) {
    return new FrgCameraDelegateBackClick(camera);
  }

  @Override
  public void onClick(View view) {
    camera.onBackClick(view);
  }
}
