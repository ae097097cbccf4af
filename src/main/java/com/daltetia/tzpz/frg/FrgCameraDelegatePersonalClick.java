package com.daltetia.tzpz.frg;

import android.view.View;

/**
 * Click listener that hands the clicked view to FrgCamera.onPersonalClick; each create call builds
 * a new instance.
 */
final class FrgCameraDelegatePersonalClick implements View.OnClickListener {
  private final FrgCamera camera;

  private FrgCameraDelegatePersonalClick(FrgCamera camera) {
    this.camera = camera;
  }

  public static View.OnClickListener create(FrgCamera camera) {
    return new FrgCameraDelegatePersonalClick(camera);
  }

  @Override
  public void onClick(View view) {
    camera.onPersonalClick(view);
  }
}
