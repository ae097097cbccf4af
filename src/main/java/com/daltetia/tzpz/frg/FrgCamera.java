/*
 * Runs a portrait camera preview whose CameraGrid overlay follows three child picker fragments,
 * which report back through selected, OnXKSelected and SYChanged; the choices are also written
 * into F's fields. The camera opens only with a surface present and none already open, and is
 * released on pause, on surface loss and on destroy. Work that touches views is posted to a
 * main-looper Handler, including bitmaps decoded on worker threads. A shot goes through
 * savePicture, which composes photo and overlay, writes a JPEG and, when logged in, starts an
 * upload whose reply reaches MMyAddPhotoByFile.
 */
package com.daltetia.tzpz.frg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.cache.ImageStoreCacheManage;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Device;
import com.mdx.framework.utility.Helper;
import com.daltetia.tzpz.R;
import com.daltetia.tzpz.commons.F;
import com.daltetia.tzpz.proto.ApisFactory;
import com.daltetia.tzpz.proto.MPhotoFrame;
import com.daltetia.tzpz.proto.MPhotoMark;
import com.daltetia.tzpz.util.FileUtils;
import com.daltetia.tzpz.widget.CameraGrid;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Camera screen: the preview under the CameraGrid overlay, with the size, frame and watermark
 * pickers in its panels, and the composed photo saved (and sent when logged in) on each shot.
 */
public class FrgCamera extends BaseFrg implements SurfaceHolder.Callback, FrgXiangsu.OnPixSelectedListener,
        FrgXiangkuang.OnXKSelectedListener, FrgShuiyin.OnSYChangeListener {
    /**
     * ButterKnife.inject binds these views in create, and ButterKnife.reset clears them in
     * destroy, after which mMasking reads null; loadBitmap depends on that.
     */
    @InjectView(R.id.appBar_Persional)
    ImageButton mAppBarPersional;
    @InjectView(R.id.appBar)
    RelativeLayout mAppBar;
    @InjectView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @InjectView(R.id.masking)
    CameraGrid mMasking;
    @InjectView(R.id.focus_index)
    View mFocusIndex;
    @InjectView(R.id.camera_container)
    FrameLayout mCameraContainer;
    @InjectView(R.id.camera_toolbar_area)
    LinearLayout mCameraToolbarArea;
    @InjectView(R.id.xiangsu)
    RadioButton mXiangsu;
    @InjectView(R.id.xiangkuang)
    RadioButton mXiangkuang;
    @InjectView(R.id.shuiyin)
    RadioButton mShuiyin;
    @InjectView(R.id.xiangce)
    RadioButton mXiangce;
    @InjectView(R.id.rg_toolBar)
    RadioGroup mRgToolBar;
    @InjectView(R.id.takepicture)
    ImageView mTakepicture;
    @InjectView(R.id.back)
    ImageView mBack;
    @InjectView(R.id.next)
    ImageView mNext;
    @InjectView(R.id.panel_take_photo)
    RelativeLayout mPanelTakePhoto;
    @InjectView(R.id.photo_area)
    LinearLayout mPhotoArea;
    @InjectView(R.id.flashBtn)
    ImageView mFlashBtn;
    @InjectView(R.id.change)
    ImageView mChange;
    @InjectView(R.id.camera_top)
    RelativeLayout mCameraTop;
    @InjectView(R.id.buttonLayout)
    RelativeLayout mButtonLayout;
    @InjectView(R.id.camera_ll_pix)
    LinearLayout mCameraLlPix;
    @InjectView(R.id.camera_ll_frame)
    LinearLayout mCameraLlFrame;
    @InjectView(R.id.camera_ll_water)
    LinearLayout mCameraLlWater;

    /**
     * Everything posted here, including loadBitmap's results, runs on the UI thread, where views
     * may be touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance, so removeCallbacks in onSurfaceTouch can cancel a hide that is still
     * pending.
     */
    private final Runnable mHideFocus = FrgCameraDelegateHideFocus.create(this);
    private FrgXiangsu mFrgXiangsu;
    private FrgXiangkuang mFrgXiangkuang;
    private FrgShuiyin mFrgShuiyin;
    private Camera mCamera;
    private SurfaceHolder mHolder;
    /**
     * Index passed to Camera.open; onChangeClick cycles it through the device's cameras.
     */
    private int mCameraId = 0;
    /**
     * Kept apart from the camera so the choice lasts through a reopen; openCamera applies it to
     * each new Camera.
     */
    private boolean mFlashOn = false;
    /** The watermark shown now, and the one waiting for login. */
    private MPhotoMark mMark, mPendingMark;
    /**
     * Set only after a JPEG has been written; uploadPhoto sends this file.
     */
    private File mLastPhoto;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_camera);
        // Views must be injected before initView and loaddata, since loaddata can reach mMasking
        // through OnXKSelected.
        ButterKnife.inject(this, getContextView());
        initView();
        loaddata();
        initEvent();
    }

    private void initView() {
        mFrgXiangsu = new FrgXiangsu();
        mFrgXiangsu.setOnPixSelectedListener(this);
        mFrgXiangkuang = new FrgXiangkuang();
        mFrgXiangkuang.setOnXKSelectedListener(this);
        mFrgShuiyin = new FrgShuiyin();
        mFrgShuiyin.setOnSYChangeListener(this);
        // commitNow attaches the pickers synchronously rather than on a later pass.
        getChildFragmentManager().beginTransaction().add(R.id.camera_ll_pix, mFrgXiangsu)
                .add(R.id.camera_ll_frame, mFrgXiangkuang).add(R.id.camera_ll_water, mFrgShuiyin).commitNow();
    }

    /** The frame kept for this user comes back with the screen. */
    @Override
    public void loaddata() {
        // The key is the stored user id followed by "frameId": user id 42 gives "42frameId".
        // OnXKSelected writes the same key.
        String frameId = F.GetSharePString(F.GetSharePString("userid") + "frameId");
        if (!TextUtils.isEmpty(frameId)) OnXKSelected(frameId);
    }

    private void initEvent() {
        mSurfaceView.getHolder().addCallback(this);
        mRgToolBar.setOnCheckedChangeListener(FrgCameraDelegateToolBarChecked.create(this));
        mAppBarPersional.setOnClickListener(FrgCameraDelegatePersonalClick.create(this));
        mFlashBtn.setOnClickListener(FrgCameraDelegateFlashClick.create(this));
        mChange.setOnClickListener(FrgCameraDelegateChangeClick.create(this));
        mTakepicture.setOnClickListener(FrgCameraDelegateTakePictureClick.create(this));
        mBack.setOnClickListener(FrgCameraDelegateBackClick.create(this));
        mSurfaceView.setOnTouchListener(FrgCameraDelegateSurfaceTouch.create(this));
        mFocusIndex.setOnClickListener(FrgCameraDelegateFocusIndexClick.create(this));
        mXiangce.setOnClickListener(FrgCameraDelegateXiangceClick.create());
        mNext.setOnClickListener(FrgCameraDelegateNextClick.create(this));
    }

    /** The frame list's click before the picker has its list: the picker reports the frame. */
    void onFrameItemClick(AdapterView parent, View view, int position, long id) {
        mFrgXiangkuang.mOnXKSelectedListener.OnXKSelected(((MPhotoFrame) parent.getItemAtPosition(position)).fileId);
    }

    /** The toolbar shows the panel of its checked tab; the album tab leaves them as they are. */
    void onToolBarChecked(RadioGroup group, int checkedId) {
        if (checkedId == R.id.xiangce) return;
        mCameraLlPix.setVisibility(checkedId == R.id.xiangsu ? View.VISIBLE : View.GONE);
        mCameraLlFrame.setVisibility(checkedId == R.id.xiangkuang ? View.VISIBLE : View.GONE);
        mCameraLlWater.setVisibility(checkedId == R.id.shuiyin ? View.VISIBLE : View.GONE);
    }

    void showPendingWaterImage() {
        showWaterImage(mPendingMark);
    }

    void showPendingWaterFont() {
        // Unlike the image path, the words are applied through a posted runnable, with the pending
        // mark captured at the moment of posting.
        mHandler.post(FrgCameraDelegateShowWaterFont.create(this, mPendingMark));
    }

    /** A size is chosen through the size picker. */
    void onPixChecked(RadioGroup group, int checkedId) {
        mFrgXiangsu.init(checkedId);
    }

    void openSetting() {
        Helper.startActivity(getContext(), FrgSetting.class, TitleAct.class);
    }

    /** Personal centre, once logged in. */
    void onPersonalClick(View view) {
        F.tip2Login(getContext(), FrgCameraDelegateOpenSetting.create(this));
    }

    /** Flash on or off. */
    void onFlashClick(View view) {
        // The state flips even when no camera is open, so openCamera applies the new choice later.
        mFlashOn = !mFlashOn;
        mFlashBtn.setSelected(mFlashOn);
        if (mCamera != null) {
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(mFlashOn ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
        }
    }

    /** Front or back camera. */
    void onChangeClick(View view) {
        // Cycles 0, 1, 0 on a two-camera device. Math.max keeps the divisor at 1 when no camera is
        // reported, which leaves the id at 0.
        mCameraId = (mCameraId + 1) % Math.max(1, Camera.getNumberOfCameras());
        // Release comes first because openCamera returns at once while mCamera is still set.
        releaseCamera();
        openCamera();
    }

    /** Take picture. */
    void onTakePictureClick(View view) {
        // Only the JPEG callback is given; savePicture receives the encoded bytes.
        if (mCamera != null) mCamera.takePicture(null, null, (data, camera) -> savePicture(data));
    }

    void onBackClick(View view) {
        finish();
    }

    /** Tap to focus: the focus mark is shown at the touch, then hidden again. */
    boolean onSurfaceTouch(View view, MotionEvent event) {
        // Only the press moves the mark, but every event is consumed so the gesture stays with
        // this view.
        if (event.getAction() != MotionEvent.ACTION_DOWN) return true;
        // Centres the mark on the touch: an 80-pixel mark at x 300 goes to 260.
        mFocusIndex.setX(event.getX() - mFocusIndex.getWidth() / 2f);
        mFocusIndex.setY(event.getY() - mFocusIndex.getHeight() / 2f);
        mFocusIndex.setVisibility(View.VISIBLE);
        // The focus result is ignored; the mark hides on its timer either way.
        if (mCamera != null) mCamera.autoFocus((success, camera) -> {
        });
        // Dropping the pending hide first restarts the one-second timer on each tap.
        mHandler.removeCallbacks(mHideFocus);
        mHandler.postDelayed(mHideFocus, 1000);
        return true;
    }

    void hideFocus() {
        mFocusIndex.setVisibility(View.INVISIBLE);
    }

    void onFocusIndexClick(View view) {
        hideFocus();
    }

    /** The album. */
    static void onXiangceClick(View view) {
        Helper.startActivity(view.getContext(), FrgDebug.class, TitleAct.class);
    }

    /** A watermark is chosen through the watermark picker: its own listener takes the choice. */
    void onShuiyinChecked(RadioGroup group, int checkedId) {
        mFrgShuiyin.initEvent();
        group.clearCheck();
        group.check(checkedId);
    }

    /** Sends the saved photo with the current settings. */
    void uploadPhoto() {
        // When no watermark is chosen, an empty MPhotoMark supplies the word fields for the
        // request.
        MPhotoMark mark = mMark == null ? new MPhotoMark() : mMark;
        // The method name matches MMyAddPhotoByFile below, which takes the server's reply.
        ApisFactory.getApiMMyAddPhotoByFile().load(getContext(), this, "MMyAddPhotoByFile", F.frameId, F.markId,
                mark.words, mark.wordsArea, mark.wordsColor, mark.wordsSize, mark.wordsAlpha, F.size, mLastPhoto);
    }

    void onNextClick(View view) {
        onXiangceClick(view);
    }

    /** The grid's visible square: 1000 is the screen's width. */
    void applySize(int pix, int h) {
        // Example: on a 1080-pixel-wide screen, pix 750 and h 750 give an 810 by 810 square. Only
        // pix is kept in F.size, and savePicture uses it as the photo's side.
        int width = Device.getMeticsW();
        mMasking.setmRectVisible(new Rect(0, 0, width * pix / 1000, width * h / 1000));
        F.size = String.valueOf(pix);
    }

    void showWaterFont(MPhotoMark mark) {
        mMark = mark;
        F.markId = mark.id;
        // The image is cleared so only the words show.
        mMasking.setWaterBitmap(null);
        mMasking.setWaterFont(mark);
        mMasking.setShowWater(true);
    }

    /** Opens the camera on the surface. */
    void openCamera() {
        // Needs a live surface and no open camera, so the later of surfaceCreated and onResume
        // does the opening.
        if (mHolder == null || mCamera != null) return;
        try {
            mCamera = Camera.open(mCameraId);
            Camera.Parameters parameters = mCamera.getParameters();
            parameters.setFlashMode(mFlashOn ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
            mCamera.setParameters(parameters);
            // The preview is turned a fixed 90 degrees; savePicture turns the photo by the
            // sensor's own orientation instead.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mHolder);
            mCamera.startPreview();
        } catch (Exception e) {
            // Any failure releases a partly opened camera, leaving mCamera null so later calls
            // skip it.
            releaseCamera();
            Helper.toast("相机打开失败", getContext());
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            // Nulling it lets openCamera open again.
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mHolder = holder;
        mHandler.post(FrgCameraDelegateOpenCamera.create(this));
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared first so openCamera will not bind a camera to a surface that is gone.
        mHolder = null;
        releaseCamera();
    }

    /** The pickers' views exist from here on. */
    @Override
    public void onStart() {
        super.onStart();
        mFrgXiangsu.rg_pix.setOnCheckedChangeListener(FrgCameraDelegatePixChecked.create(this));
        mFrgShuiyin.rg_shuiyin.setOnCheckedChangeListener(FrgCameraDelegateShuiyinChecked.create(this));
        // The frame list gets this click only while it has no adapter yet.
        if (mFrgXiangkuang.hlist.getAdapter() == null)
            mFrgXiangkuang.hlist.setOnItemClickListener(FrgCameraDelegateFrameItemClick.create(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    public void onPause() {
        // Freed on every pause; onResume reopens it if the surface still exists.
        releaseCamera();
        super.onPause();
    }

    @Override
    protected void destroy() {
        super.destroy();
        releaseCamera();
        ButterKnife.reset(this);
    }

    @Override
    public void selected(int pix, int h) {
        mHandler.post(FrgCameraDelegateApplySize.create(this, pix, h));
    }

    /** "0x01" is the picker's entry for no frame. */
    @Override
    public void OnXKSelected(String frameId) {
        F.frameId = frameId;
        // commit writes synchronously under the per-user key that loaddata reads back; loaddata's
        // own call rewrites the same value.
        F.GetSharedP().edit().putString(F.GetSharePString("userid") + "frameId", frameId).commit();
        if ("0x01".equals(frameId)) {
            mMasking.setShowFrame(false);
            mMasking.setMaskBitmap(null);
        } else {
            // Decoded off the main thread; a null bitmap, from a missing file or a failed decode,
            // hides the frame.
            loadBitmap(frameId, bitmap -> {
                mMasking.setMaskBitmap(bitmap);
                mMasking.setShowFrame(bitmap != null);
            });
        }
    }

    /** Type 0 none, 1 the default mark's image, 2 the user's image, 3 the user's words. */
    @Override
    public void SYChanged(int type, MPhotoMark photo) {
        // Stored before branching, so the runnables that run after login show this choice.
        mPendingMark = photo;
        switch (type) {
            case FrgShuiyin.IWaterFlag.SY_MOREN:
                showWaterImage(photo);
                break;
            case FrgShuiyin.IWaterFlag.SY_TU:
                F.tip2Login(getContext(), FrgCameraDelegateShowPendingWaterImage.create(this));
                break;
            case FrgShuiyin.IWaterFlag.SY_FONT:
                F.tip2Login(getContext(), FrgCameraDelegateShowPendingWaterFont.create(this));
                break;
            default:
                // Every watermark setting is cleared, including F.markId, so an upload then
                // carries no mark id.
                mMark = null;
                F.markId = null;
                mMasking.setShowWater(false);
                mMasking.setWaterBitmap(null);
                mMasking.setWaterFont(null);
                break;
        }
    }

    private void showWaterImage(MPhotoMark mark) {
        mMark = mark;
        F.markId = mark.id;
        // The words go at once; until the decode lands, the grid keeps its previous water bitmap
        // and visibility.
        mMasking.setWaterFont(null);
        loadBitmap(mark.fileId, bitmap -> {
            mMasking.setWaterBitmap(bitmap);
            mMasking.setShowWater(true);
        });
    }

    private interface OnBitmap {
        void on(Bitmap bitmap);
    }

    /** The server's image of that id, read through the image cache off the main thread; a closed screen drops it. */
    private void loadBitmap(String id, OnBitmap then) {
        new Thread(() -> {
            File file = ImageStoreCacheManage.getBig(id, -1, -1);
            // A missing file gives a null bitmap, which is passed to the callback as it is.
            Bitmap bitmap = file == null ? null : BitmapFactory.decodeFile(file.getPath());
            mHandler.post(() -> {
                // mMasking is null once destroy has run ButterKnife.reset.
                if (mMasking != null) then.on(bitmap);
            });
        }).start();
    }

    /**
     * The photo, turned as the preview shows it, cut to the grid's visible square, scaled to the
     * chosen size, with the grid's frame, watermark and words drawn on it, saved as JPEG.
     */
    private void savePicture(byte[] data) {
        // Null when the bytes do not decode as an image.
        Bitmap photo = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (photo == null) {
            Helper.toast("拍照失败", getContext());
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(mCameraId, info);
        Matrix turn = new Matrix();
        // Example: a back sensor at 90 degrees turns a 4000 by 3000 shot into 3000 by 4000. A
        // front shot is also mirrored after turning.
        turn.postRotate(info.orientation);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) turn.postScale(-1, 1);
        photo = Bitmap.createBitmap(photo, 0, 0, photo.getWidth(), photo.getHeight(), turn, true);
        Rect visible = mMasking.getmRectVisible();
        // Maps view pixels to photo pixels. A 1000-pixel-wide surface and a 3000-pixel-wide photo
        // give 3.0, so a visible right edge of 1000 becomes 3000, clamped to the photo's bounds.
        float scaleX = (float) photo.getWidth() / mSurfaceView.getWidth();
        float scaleY = (float) photo.getHeight() / mSurfaceView.getHeight();
        Rect cut = new Rect((int) (visible.left * scaleX), (int) (visible.top * scaleY),
                Math.min(photo.getWidth(), (int) (visible.right * scaleX)),
                Math.min(photo.getHeight(), (int) (visible.bottom * scaleY)));
        // No chosen size means 750; F.size "1000" gives a 1000 by 1000 output.
        int size = TextUtils.isEmpty(F.size) ? 750 : Integer.parseInt(F.size);
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // The cut is stretched into the square, so a cut that is not square comes out distorted.
        canvas.drawBitmap(photo, cut, new Rect(0, 0, size, size), null);
        // The overlay draws itself over the visible square, scaled to the photo, without its grid
        // lines and shading.
        canvas.scale((float) size / visible.width(), (float) size / visible.height());
        canvas.translate(-visible.left, -visible.top);
        canvas.clipRect(visible);
        // The grid flag is saved and restored so the live overlay keeps its grid after this draw.
        boolean grid = mMasking.isShowGrid();
        mMasking.setShowGrid(false);
        mMasking.draw(canvas);
        mMasking.setShowGrid(grid);
        // Named by the current time in milliseconds.
        File file = new File(FileUtils.getInst().getPhotoSavedPath(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 95, stream);
        } catch (Exception e) {
            Helper.toast("保存失败", getContext());
            return;
        }
        // Recorded only after a successful write, so uploadPhoto never sends a file that failed to
        // save.
        mLastPhoto = file;
        Helper.toast("已保存到 " + file.getPath(), getContext());
        // takePicture stops the preview, so it is restarted here.
        if (mCamera != null) mCamera.startPreview();
        // The upload runs only when logged in; otherwise the photo just stays on disk.
        if (F.isLogin()) FrgCameraDelegateUploadPhoto.create(this).onLogined();
    }

    public void MMyAddPhotoByFile(Son son) {
        // Toasts only on error 0 with a built reply; any other outcome is silent.
        if (son.getError() == 0 && son.getBuild() != null) Helper.toast("照片已上传", getContext());
    }
}
