/*
 * Binds the camera fragment's views from a layout into its fields, and later clears them. inject
 * looks up each id through the ButterKnife finder, casts the result to the field's declared widget
 * type and stores it on the target. reset sets every one of those same fields back to null. inject
 * must run once the layout holding these ids exists, and the fields stay null after reset until
 * inject runs again.
 */
package com.daltetia.tzpz.frg;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.daltetia.tzpz.R;
import com.daltetia.tzpz.widget.CameraGrid;

// ButterKnife finds this injector by its class name.
public class FrgCamera$$ViewInjector {
  /**
   * source is whatever the finder searches, and the finder decides how an id is looked up in it.
   * Lookups run in the order written, so if one fails, the fields assigned before it stay set and
   * the later ones keep their previous values.
   */
  public static void inject(ButterKnife.Finder finder, final FrgCamera target, Object source) {
    View view;
    // findRequiredView throws when the id is absent; the quoted field name only goes into that
    // error message.
    view = finder.findRequiredView(source, R.id.appBar_Persional, "field 'mAppBarPersional'");
    target.mAppBarPersional = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.appBar, "field 'mAppBar'");
    target.mAppBar = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.surfaceView, "field 'mSurfaceView'");
    target.mSurfaceView = (SurfaceView) view;
    // The cast requires the layout to declare this element as CameraGrid; any other view class
    // here throws ClassCastException.
    view = finder.findRequiredView(source, R.id.masking, "field 'mMasking'");
    target.mMasking = (CameraGrid) view;
    view = finder.findRequiredView(source, R.id.focus_index, "field 'mFocusIndex'");
    // No cast is done because the field is typed as View, so any widget type under this id is
    // accepted.
    target.mFocusIndex = view;
    view = finder.findRequiredView(source, R.id.camera_container, "field 'mCameraContainer'");
    target.mCameraContainer = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.camera_toolbar_area, "field 'mCameraToolbarArea'");
    target.mCameraToolbarArea = (LinearLayout) view;
    // The four radio buttons are bound separately from the group at rg_toolBar; nothing here
    // checks that they sit inside that group.
    view = finder.findRequiredView(source, R.id.xiangsu, "field 'mXiangsu'");
    target.mXiangsu = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.xiangkuang, "field 'mXiangkuang'");
    target.mXiangkuang = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.shuiyin, "field 'mShuiyin'");
    target.mShuiyin = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.xiangce, "field 'mXiangce'");
    target.mXiangce = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rg_toolBar, "field 'mRgToolBar'");
    target.mRgToolBar = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.takepicture, "field 'mTakepicture'");
    target.mTakepicture = (ImageView) view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (ImageView) view;
    view = finder.findRequiredView(source, R.id.next, "field 'mNext'");
    target.mNext = (ImageView) view;
    view = finder.findRequiredView(source, R.id.panel_take_photo, "field 'mPanelTakePhoto'");
    target.mPanelTakePhoto = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.photo_area, "field 'mPhotoArea'");
    target.mPhotoArea = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.flashBtn, "field 'mFlashBtn'");
    target.mFlashBtn = (ImageView) view;
    view = finder.findRequiredView(source, R.id.change, "field 'mChange'");
    target.mChange = (ImageView) view;
    view = finder.findRequiredView(source, R.id.camera_top, "field 'mCameraTop'");
    target.mCameraTop = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.buttonLayout, "field 'mButtonLayout'");
    target.mButtonLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.camera_ll_pix, "field 'mCameraLlPix'");
    target.mCameraLlPix = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.camera_ll_frame, "field 'mCameraLlFrame'");
    target.mCameraLlFrame = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.camera_ll_water, "field 'mCameraLlWater'");
    target.mCameraLlWater = (LinearLayout) view;
  }

  /**
   * Clears the same 24 fields that inject assigns, dropping the fragment's references to the
   * views; any use of them before the next inject sees null.
   */
  public static void reset(FrgCamera target) {
    target.mAppBarPersional = null;
    target.mAppBar = null;
    target.mSurfaceView = null;
    target.mMasking = null;
    target.mFocusIndex = null;
    target.mCameraContainer = null;
    target.mCameraToolbarArea = null;
    target.mXiangsu = null;
    target.mXiangkuang = null;
    target.mShuiyin = null;
    target.mXiangce = null;
    target.mRgToolBar = null;
    target.mTakepicture = null;
    target.mBack = null;
    target.mNext = null;
    target.mPanelTakePhoto = null;
    target.mPhotoArea = null;
    target.mFlashBtn = null;
    target.mChange = null;
    target.mCameraTop = null;
    target.mButtonLayout = null;
    target.mCameraLlPix = null;
    target.mCameraLlFrame = null;
    target.mCameraLlWater = null;
  }
}
