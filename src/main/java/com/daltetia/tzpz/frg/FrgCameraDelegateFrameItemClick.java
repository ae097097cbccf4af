package com.daltetia.tzpz.frg;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards each list item click to FrgCamera.onFrameItemClick, passing all four arguments through
 * unchanged.
 */
final class FrgCameraDelegateFrameItemClick implements AdapterView.OnItemClickListener {
  private final FrgCamera camera;

  private FrgCameraDelegateFrameItemClick(FrgCamera camera) {
    this.camera = camera;
  }

  public static AdapterView.OnItemClickListener create(FrgCamera camera) {
    return new FrgCameraDelegateFrameItemClick(camera);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    camera.onFrameItemClick(parent,view,position,id);
  }
}
