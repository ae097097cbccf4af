package com.daltetia.tzpz.frg;

import android.widget.RadioGroup;

/**
 * Forwards radio group changes to FrgCamera.onShuiyinChecked; checkedId is the checked button's id,
 * or -1 when the selection is cleared.
 */
final class FrgCameraDelegateShuiyinChecked implements RadioGroup.OnCheckedChangeListener {
  private final FrgCamera camera;

  private FrgCameraDelegateShuiyinChecked(FrgCamera camera) {
    this.camera = camera;
  }

  public static RadioGroup.OnCheckedChangeListener create(FrgCamera camera) {
    return new FrgCameraDelegateShuiyinChecked(camera);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    camera.onShuiyinChecked(group,checkedId);
  }
}
