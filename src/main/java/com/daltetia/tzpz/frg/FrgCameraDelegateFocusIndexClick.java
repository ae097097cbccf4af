package com.daltetia.tzpz.frg;

import android.view.View;

/**
 * Click listener that hands the clicked view to FrgCamera.onFocusIndexClick; each create call
 * builds a new instance.
 */
final class FrgCameraDelegateFocusIndexClick implements View.OnClickListener {
  private final FrgCamera camera;

  private FrgCameraDelegateFocusIndexClick(FrgCamera camera) {
    this.camera = camera;
  }

  public static View.OnClickListener create(FrgCamera camera) {
    return new FrgCameraDelegateFocusIndexClick(camera);
  }

  @Override
  public void onClick(View view) {
    camera.onFocusIndexClick(view);
  }
}
