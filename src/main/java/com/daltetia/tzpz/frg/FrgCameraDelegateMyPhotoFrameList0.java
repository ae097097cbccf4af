package com.daltetia.tzpz.frg;

import android.view.View;
import android.widget.AdapterView;

/**
 * Forwards each list item click to FrgCamera.myPhotoFrameList0, passing all four arguments through
 * unchanged.
 */
final class FrgCameraDelegateMyPhotoFrameList0 implements AdapterView.OnItemClickListener {
  private final FrgCamera camera;

  private FrgCameraDelegateMyPhotoFrameList0(FrgCamera camera) {
    this.camera = camera;
  }

  private static AdapterView.OnItemClickListener newInstance(FrgCamera camera) {
    return new FrgCameraDelegateMyPhotoFrameList0(camera);
  }

  public static AdapterView.OnItemClickListener create(FrgCamera camera) {
    return new FrgCameraDelegateMyPhotoFrameList0(camera);
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id) {
    camera.myPhotoFrameList0(parent,view,position,id);
  }
}
