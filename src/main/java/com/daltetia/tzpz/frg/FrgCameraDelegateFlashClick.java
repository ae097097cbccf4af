package com.daltetia.tzpz.frg;

import android.view.View;

/**
 * Click listener that hands the clicked view to FrgCamera.onFlashClick; each create call builds a
 * new instance.
 */
final class FrgCameraDelegateFlashClick implements View.OnClickListener {
  private final FrgCamera camera;

  private FrgCameraDelegateFlashClick(FrgCamera camera) {
    this.camera = camera;
  }

  public static View.OnClickListener create(FrgCamera camera) {
    return new FrgCameraDelegateFlashClick(camera);
  }

  @Override
  public void onClick(View view) {
    camera.onFlashClick(view);
  }
}
