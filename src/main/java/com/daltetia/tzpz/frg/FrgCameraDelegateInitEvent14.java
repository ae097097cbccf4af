package com.daltetia.tzpz.frg;

import android.view.View;

final class FrgCameraDelegateInitEvent14 implements View.OnClickListener {
  private static final FrgCameraDelegateInitEvent14 instance = new FrgCameraDelegateInitEvent14();

  private FrgCameraDelegateInitEvent14() {
  }

  /**
   * Always returns the one shared listener, since initEvent14 is static and needs no fragment.
   */
  public static View.OnClickListener create() {
    return instance;
  }

  @Override
  public void onClick(View view) {
    FrgCamera.initEvent14(view);
  }
}
