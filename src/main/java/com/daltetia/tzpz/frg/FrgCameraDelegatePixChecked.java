package com.daltetia.tzpz.frg;

import android.widget.RadioGroup;

/**
 * Forwards radio group changes to FrgCamera.onPixChecked; checkedId is the checked button's id, or
 * -1 when the selection is cleared.
 */
final class FrgCameraDelegatePixChecked implements RadioGroup.OnCheckedChangeListener {
  private final FrgCamera camera;

  private FrgCameraDelegatePixChecked(FrgCamera camera) {
    this.camera = camera;
  }

  public static RadioGroup.OnCheckedChangeListener create(FrgCamera camera) {
    return new FrgCameraDelegatePixChecked(camera);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    camera.onPixChecked(group,checkedId);
  }
}
