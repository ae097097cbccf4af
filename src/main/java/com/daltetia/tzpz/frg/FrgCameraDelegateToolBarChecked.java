package com.daltetia.tzpz.frg;

import android.widget.RadioGroup;

/**
 * Forwards radio group changes to FrgCamera.onToolBarChecked; checkedId is the checked button's id,
 * or -1 when the selection is cleared.
 */
final class FrgCameraDelegateToolBarChecked implements RadioGroup.OnCheckedChangeListener {
  private final FrgCamera camera;

  private FrgCameraDelegateToolBarChecked(FrgCamera camera) {
    this.camera = camera;
  }

  public static RadioGroup.OnCheckedChangeListener create(FrgCamera camera) {
    return new FrgCameraDelegateToolBarChecked(camera);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    camera.onToolBarChecked(group,checkedId);
  }
}
