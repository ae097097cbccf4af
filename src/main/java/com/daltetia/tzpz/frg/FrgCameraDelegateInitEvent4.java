package com.daltetia.tzpz.frg;

import android.widget.RadioGroup;

/**
 * Forwards radio group changes to FrgCamera.initEvent4; checkedId is the checked button's id, or
 * -1 when the selection is cleared.
 */
final class FrgCameraDelegateInitEvent4 implements RadioGroup.OnCheckedChangeListener {
  private final FrgCamera camera;

  private FrgCameraDelegateInitEvent4(FrgCamera camera) {
    this.camera = camera;
  }

  private static RadioGroup.OnCheckedChangeListener newInstance(FrgCamera camera) {
    return new FrgCameraDelegateInitEvent4(camera);
  }

  public static RadioGroup.OnCheckedChangeListener create(FrgCamera camera) {
    return new FrgCameraDelegateInitEvent4(camera);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    camera.initEvent4(group,checkedId);
  }
}
