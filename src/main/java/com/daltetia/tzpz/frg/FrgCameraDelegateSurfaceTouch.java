package com.daltetia.tzpz.frg;

import android.view.MotionEvent;
import android.view.View;

final class FrgCameraDelegateSurfaceTouch implements View.OnTouchListener {
  private final FrgCamera camera;

  private FrgCameraDelegateSurfaceTouch(FrgCamera camera) {
    this.camera = camera;
  }

  public static View.OnTouchListener create(FrgCamera camera) {
    return new FrgCameraDelegateSurfaceTouch(camera);
  }

  /**
   * Returns onSurfaceTouch's result as is, so true consumes the touch and the view does no further
   * handling of it.
   */
  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return camera.onSurfaceTouch(view,event);
  }
}
