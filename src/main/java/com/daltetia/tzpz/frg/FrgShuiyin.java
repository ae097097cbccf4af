/*
 * Lets the user pick one of four watermark modes from a radio group and reports the choice through
 * OnSYChangeListener, with the fetched MPhotoMark for every mode except "no watermark". A check
 * change sets the shared type field and, for the three marked modes, starts an MMyPhotoMark load.
 * The response handler MMyPhotoMark then passes that type and the returned mark on and, when
 * logged in, saves both under keys prefixed by the user id. loaddata restores the saved mode into
 * the radio group on start, and disposeMsg replays it on login or logout.
 */
package com.daltetia.tzpz.frg;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mdx.framework.server.api.Son;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tzpz.R;
import com.daltetia.tzpz.commons.F;
import com.daltetia.tzpz.commons.IGlobal;
import com.daltetia.tzpz.commons.ShareParefenceObject;
import com.daltetia.tzpz.proto.ApisFactory;
import com.daltetia.tzpz.proto.MPhotoMark;
import com.daltetia.tzpz.proto.apis.ApiMMyPhotoMark;

public class FrgShuiyin extends BaseFrg {
    public RadioButton rbt_sy_no, rbt_sy_moren, rbt_sy_tu, rbt_sy_font;
    public RadioGroup rg_shuiyin;
    private OnSYChangeListener mOnSYChangeListener;
    private ApiMMyPhotoMark mApiMMyPhotoMark;
    private MImageView mMImageView;
    /**
     * Current mode, read by MMyPhotoMark when the response arrives, so the reported and saved type
     * is whichever was selected last, not necessarily the one that started the load.
     */
    private int type = IWaterFlag.SY_NO;

    public interface OnSYChangeListener {
        void SYChanged(int type, MPhotoMark photo);
    }

    /**
     * Stored per user under userid + "waterType"; SY_NO is saved as -1, which both readers map to
     * the no-watermark case through their default branch.
     */
    public interface IWaterFlag {
        int SY_NO = 0;
        int SY_MOREN = 1;
        int SY_TU = 2;
        int SY_FONT = 3;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setId(getClass().getSimpleName());
        setContentView(R.layout.frg_shuiyin);
        initView();
        initEvent();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    @Override
    public void disposeMsg(int type, Object obj) {
        switch (type) {
            case IGlobal.LoginIn:
            case IGlobal.LoginOut:
                // Unlike the click path, this replays the saved mode without touching the radio
                // group; the loads below end in MMyPhotoMark just as a user selection does.
                int whichCheck = F.GetSharedP().getInt(F.GetSharePString("userid") + "waterType", -1);
                switch (whichCheck) {
                    case IWaterFlag.SY_NO:
                    default:
                        this.type = IWaterFlag.SY_NO;
                        if (mOnSYChangeListener != null) mOnSYChangeListener.SYChanged(this.type, null);
                        break;
                    case IWaterFlag.SY_MOREN:
                        this.type = IWaterFlag.SY_MOREN;
                        // The default mark is loaded with 1.0, while the image and font modes load
                        // with 2.0 inside the callback given to F.tip2Login.
                        mApiMMyPhotoMark.load(getContext(), this, "MMyPhotoMark", 1.0);
                        break;
                    case IWaterFlag.SY_TU:
                        this.type = IWaterFlag.SY_TU;
                        F.tip2Login(getContext(), () -> {
                            mApiMMyPhotoMark.load(getContext(), this, "MMyPhotoMark", 2.0);
                        });
                        break;
                    case IWaterFlag.SY_FONT:
                        this.type = IWaterFlag.SY_FONT;
                        F.tip2Login(getContext(), () -> {
                            mApiMMyPhotoMark.load(getContext(), this, "MMyPhotoMark", 2.0);
                        });
                        break;
                }
                break;
        }
        super.disposeMsg(type, obj);
    }

    private void findVMethod() {
        rbt_sy_no = (RadioButton) findViewById(R.id.rbt_sy_no);
        rbt_sy_moren = (RadioButton) findViewById(R.id.rbt_sy_moren);
        rbt_sy_tu = (RadioButton) findViewById(R.id.rbt_sy_tu);
        rbt_sy_font = (RadioButton) findViewById(R.id.rbt_sy_font);
        rg_shuiyin = (RadioGroup) findViewById(R.id.rg_shuiyin);
        mMImageView = new MImageView(getContext());
    }

    @Override
    public void loaddata() {
        // Assigned before the rg_shuiyin.check calls below, which fire the listener installed by
        // initEvent and may already start a load.
        mApiMMyPhotoMark = ApisFactory.getApiMMyPhotoMark();
        // When logged out nothing is checked here, so no mode is reported on start.
        if (F.isLogin()) {
            int whichCheck = F.GetSharedP().getInt(F.GetSharePString("userid") + "waterType", -1);
            switch (whichCheck) {
                case IWaterFlag.SY_NO:
                    rg_shuiyin.check(R.id.rbt_sy_no);
                    break;
                case IWaterFlag.SY_MOREN:
                    rg_shuiyin.check(R.id.rbt_sy_moren);
                    break;
                case IWaterFlag.SY_TU:
                    rg_shuiyin.check(R.id.rbt_sy_tu);
                    break;
                case IWaterFlag.SY_FONT:
                    rg_shuiyin.check(R.id.rbt_sy_font);
                    break;
                default:
                    rg_shuiyin.check(R.id.rbt_sy_no);
                    break;
            }
        }
    }

    public void initEvent() {
        rg_shuiyin.setOnCheckedChangeListener((group, checkedId) -> {
            // Raised on every change; only MMyPhotoMark clears it, and only when a listener is
            // set.
            LoadingShow = true;
            switch (checkedId) {
                case R.id.rbt_sy_no:
                    type = IWaterFlag.SY_NO;
                    if (mOnSYChangeListener != null) {
                        mOnSYChangeListener.SYChanged(type, null);
                        // Stored as -1 rather than SY_NO, and only when a listener is present.
                        F.GetSharedP().edit().putInt(F.GetSharePString("userid") + "waterType", -1).commit();
                    }
                    break;
                case R.id.rbt_sy_moren:
                    type = IWaterFlag.SY_MOREN;
                    mApiMMyPhotoMark.load(getContext(), this, "MMyPhotoMark", 1.0);
                    break;
                case R.id.rbt_sy_tu:
                    type = IWaterFlag.SY_TU;
                    F.tip2Login(getContext(), () -> {
                        mApiMMyPhotoMark.load(getContext(), this, "MMyPhotoMark", 2.0);
                    });
                    break;
                case R.id.rbt_sy_font:
                    type = IWaterFlag.SY_FONT;
                    F.tip2Login(getContext(), () -> {
                        mApiMMyPhotoMark.load(getContext(), this, "MMyPhotoMark", 2.0);
                    });
                    break;
            }
        });
    }

    /**
     * The load calls pass "MMyPhotoMark" as a name, matching this method. A non-zero error or a
     * null build leaves all state untouched, so the listener hears nothing for that selection.
     */
    public void MMyPhotoMark(Son son) {
        if (son.getError() == 0 && son.getBuild() != null) {
            MPhotoMark mSon = (MPhotoMark) son.getBuild();
            mMImageView.setObj(mSon.fileId, 1000, 1000);
            if (mOnSYChangeListener != null) {
                mOnSYChangeListener.SYChanged(type, mSon);
                if (F.isLogin()) {
                    // Saves the mode and the whole MPhotoMark object under userid + "waterObj", so
                    // both can be restored per user.
                    F.GetSharedP().edit().putInt(F.GetSharePString("userid") + "waterType", type).commit();
                    ShareParefenceObject.SaveObject(getContext(), mSon, F.GetSharePString("userid") + "waterObj");
                }
                LoadingShow = false;
            }
        }

    }

    public void setOnSYChangeListener(OnSYChangeListener l) {
        this.mOnSYChangeListener = l;
    }

}
