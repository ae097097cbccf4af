package com.daltetia.tzpz.frg;

import android.widget.RadioGroup;

/**
 * Forwards radio group changes to FrgCamera.initEvent1; checkedId is the checked button's id, or
 * -1 when the selection is cleared.
 */
final class FrgCameraDelegateInitEvent1 implements RadioGroup.OnCheckedChangeListener {
  private final FrgCamera camera;

  private FrgCameraDelegateInitEvent1(FrgCamera camera) {
    this.camera = camera;
  }

  private static RadioGroup.OnCheckedChangeListener newInstance(FrgCamera camera) {
    return new FrgCameraDelegateInitEvent1(camera);
  }

  public static RadioGroup.OnCheckedChangeListener create(FrgCamera camera) {
    return new FrgCameraDelegateInitEvent1(camera);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    camera.initEvent1(group,checkedId);
  }
}
