package com.daltetia.tzpz.frg;

import android.view.MotionEvent;
import android.view.View;

final class FrgCameraDelegateInitEvent11 implements View.OnTouchListener {
  private final FrgCamera camera;

  private FrgCameraDelegateInitEvent11(FrgCamera camera) {
    this.camera = camera;
  }

  private static View.OnTouchListener newInstance(FrgCamera camera) {
    return new FrgCameraDelegateInitEvent11(camera);
  }

  public static View.OnTouchListener create(FrgCamera camera) {
    return new FrgCameraDelegateInitEvent11(camera);
  }

  /**
   * Returns initEvent11's result as is, so true consumes the touch and the view does no further
   * handling of it.
   */
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return camera.initEvent11(view,event);
  }
}
