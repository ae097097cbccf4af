package com.daltetia.tzpz.frg;

import android.view.View;

/**
 * Click listener that hands the clicked view to FrgCamera.onChangeClick; each create call builds a
 * new instance.
 */
final class FrgCameraDelegateChangeClick implements View.OnClickListener {
  private final FrgCamera camera;

  private FrgCameraDelegateChangeClick(FrgCamera camera) {
    this.camera = camera;
  }

  public static View.OnClickListener create(FrgCamera camera) {
    return new FrgCameraDelegateChangeClick(camera);
  }

  @Override
  public void onClick(View view) {
    camera.onChangeClick(view);
  }
}
