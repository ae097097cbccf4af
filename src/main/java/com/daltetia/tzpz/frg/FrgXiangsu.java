/*
 * Offers three square output sizes, 750, 800 and 1000 pixels, as radio buttons and reports the
 * chosen width and height through OnPixSelectedListener. init maps a button id to a size, checks
 * that button and notifies, saving the width under userid + "xs" when logged in. loaddata picks
 * the button from that saved width, and disposeMsg reruns it on login or logout.
 */
package com.daltetia.tzpz.frg;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.daltetia.tzpz.R;
import com.daltetia.tzpz.commons.F;
import com.daltetia.tzpz.commons.IGlobal;

public class FrgXiangsu extends BaseFrg {
    public RadioButton rbt_750, rbt_800, rbt_1000;
    public RadioGroup rg_pix;
    public OnPixSelectedListener mOnPixSelectedListener;

    public interface OnPixSelectedListener {
        void selected(int pix, int h);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setId(getClass().getSimpleName());
        setContentView(R.layout.frg_xiangsu);
        initView();
        // loaddata runs before initEvent installs the change listener, so the initial check goes
        // through init only once.
        loaddata();
        initEvent();
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        rg_pix = (RadioGroup) findViewById(R.id.rg_pix);
        rbt_750 = (RadioButton) findViewById(R.id.rbt_750);
        rbt_800 = (RadioButton) findViewById(R.id.rbt_800);
        rbt_1000 = (RadioButton) findViewById(R.id.rbt_1000);
    }

    private void initEvent() {
        rg_pix.setOnCheckedChangeListener((group, checkedId) -> init(checkedId));

    }

    public void init(int checkedId) {
        // An id outside the three buttons keeps 750 by 750.
        int w = 750;
        int h = 750;
        switch (checkedId) {
            case R.id.rbt_750:
                w = 750;
                h = 750;
                break;
            case R.id.rbt_800:
                w = 800;
                h = 800;
                break;
            case R.id.rbt_1000:
                w = 1000;
                h = 1000;
                break;
        }
        // When called from the change listener the id is already checked, and RadioGroup.check
        // returns early for the current id, so this does not loop; when loaddata switches to
        // another button after initEvent, the listener also runs init, so selected fires twice.
        rg_pix.check(checkedId);
        if (mOnPixSelectedListener != null)  {
            mOnPixSelectedListener.selected(w, h);
            // Saved only when a listener exists and the user is logged in.
            if (F.isLogin()) F.GetSharedP().edit().putInt(F.GetSharePString("userid") + "xs", w).commit();
        }
    }

    @Override
    public void disposeMsg(int type, Object obj) {
        switch (type) {
            case IGlobal.LoginIn:
            case IGlobal.LoginOut:
                loaddata();
                break;
        }
        super.disposeMsg(type, obj);
    }

    @Override
    public void loaddata() {
        // A missing key gives 750; an unexpected stored value such as 900 also falls to 750
        // through the default branch.
        int xs = F.GetSharedP().getInt(F.GetSharePString("userid") + "xs", 750);
        switch (xs) {
            case 750:
                init(R.id.rbt_750);
                break;
            case 800:
                init(R.id.rbt_800);
                break;
            case 1000:
                init(R.id.rbt_1000);
                break;
            default:
                init(R.id.rbt_750);
        }
    }

    public void setOnPixSelectedListener(OnPixSelectedListener l) {
        this.mOnPixSelectedListener = l;
    }

}
