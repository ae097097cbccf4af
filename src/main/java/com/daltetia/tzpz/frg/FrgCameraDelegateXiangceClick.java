package com.daltetia.tzpz.frg;

import android.view.View;

final class FrgCameraDelegateXiangceClick implements View.OnClickListener {
  private static final FrgCameraDelegateXiangceClick instance = new FrgCameraDelegateXiangceClick();

  private FrgCameraDelegateXiangceClick() {
  }

  /**
   * Always returns the one shared listener, since onXiangceClick is static and needs no fragment.
   */
  public static View.OnClickListener create() {
    return instance;
  }

  @Override
  public void onClick(View view) {
    FrgCamera.onXiangceClick(view);
  }
}
