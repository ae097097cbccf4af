package com.daltetia.tzpz.frg;

import android.view.View;

/**
 * Click listener that hands the clicked view to FrgCamera.onTakePictureClick; each create call
 * builds a new instance.
 */
final class FrgCameraDelegateTakePictureClick implements View.OnClickListener {
  private final FrgCamera camera;

  private FrgCameraDelegateTakePictureClick(FrgCamera camera) {
    this.camera = camera;
  }

  public static View.OnClickListener create(FrgCamera camera) {
    return new FrgCameraDelegateTakePictureClick(camera);
  }

  @Override
  public void onClick(View view) {
    camera.onTakePictureClick(view);
  }
}
