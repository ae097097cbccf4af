/*
 * Shows the signed-in user's profile from an SUser passed in the hosting activity's intent under
 * "user". Each text field can be edited through an input dialog, and the head image can be
 * replaced by a picked photo. Every edit and every upload ends in updateInfo, which reads all
 * fields back from the TextViews and sends them through ApiMUpdateUser. The name passed to each
 * load call matches the handler method on this fragment, MUploadFile or MUpdateUser. On success
 * the returned user replaces mUser, the views are refilled, and FrgSetting handlers are told to
 * refresh.
 */
package com.daltetia.tzpz.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MFile;
import com.daltetia.common.proto.MFileList;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.SUser;
import com.daltetia.common.proto.apis.ApiMUpdateUser;
import com.daltetia.common.proto.apis.ApiMUploadFile;
import com.daltetia.tzpz.R;
import com.daltetia.tzpz.commons.IGlobal;
import com.daltetia.tzpz.dialog.InputDlg;

import java.io.File;

import okio.ByteString;

public class FrgMyinfo extends BaseFrg {
    private SUser mUser = null;
    public MImageView myinfo_miv_head;
    public LinearLayout myinfo_llayout_touxiang;
    public TextView myinfo_tv_nicheng;
    public LinearLayout myinfo_ll_nicheng;
    public LinearLayout myinfo_llayout_nicheng;
    public TextView myinfo_tv_qyname;
    public LinearLayout myinfo_ll_sex;
    public LinearLayout myinfo_llayout_qiyename;
    public TextView myinfo_tv_addr;
    public LinearLayout myinfo_ll_area;
    public LinearLayout myinfo_llayout_qiyeaddr;
    public TextView myinfo_tv_linkman;
    public LinearLayout myinfo_ll_profession;
    public LinearLayout myinfo_llayout_lianxiren;
    public TextView myinfo_tv_linkphone;
    public LinearLayout myinfo_llayout_lianxiphone;
    public TextView myinfo_tv_code;
    public LinearLayout myinfo_llayout_tuijiancode;
    private MFileList mMFileList;
    private MFile mMFile;
    private ApiMUploadFile mApiMUploadFile;
    private ApiMUpdateUser mApiMUpdateUser;
    /**
     * Set only by MUploadFile, never from mUser, so until a photo is uploaded on this screen
     * updateInfo passes null for it.
     */
    String headImg;
    String nickName;
    String firmName;
    String firmAddress;
    String firmContact;
    String firmTel;
    String inviteCode;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_myinfo);
        initView();
        loaddata();
        // loaddata already calls initEvent when mUser exists, so this call covers a missing user;
        // setting the listeners twice just replaces the first ones.
        initEvent();
    }

    private void initView() {
        LoadingShow = true;
        // Null when the intent carries no "user" extra; loaddata then leaves every view empty, but
        // the fields can still be edited.
        mUser = (SUser) getActivity().getIntent().getSerializableExtra("user");
        mApiMUpdateUser = ApisFactory.getApiMUpdateUser();
        findVMethod();
    }

    private void findVMethod() {
        myinfo_miv_head = (MImageView) findViewById(R.id.myinfo_miv_head);
        myinfo_llayout_touxiang = (LinearLayout) findViewById(R.id.myinfo_llayout_touxiang);
        myinfo_tv_nicheng = (TextView) findViewById(R.id.myinfo_tv_nicheng);
        myinfo_ll_nicheng = (LinearLayout) findViewById(R.id.myinfo_ll_nicheng);
        myinfo_llayout_nicheng = (LinearLayout) findViewById(R.id.myinfo_llayout_nicheng);
        myinfo_tv_qyname = (TextView) findViewById(R.id.myinfo_tv_qyname);
        myinfo_ll_sex = (LinearLayout) findViewById(R.id.myinfo_ll_sex);
        myinfo_llayout_qiyename = (LinearLayout) findViewById(R.id.myinfo_llayout_qiyename);
        myinfo_tv_addr = (TextView) findViewById(R.id.myinfo_tv_addr);
        myinfo_ll_area = (LinearLayout) findViewById(R.id.myinfo_ll_area);
        myinfo_llayout_qiyeaddr = (LinearLayout) findViewById(R.id.myinfo_llayout_qiyeaddr);
        myinfo_tv_linkman = (TextView) findViewById(R.id.myinfo_tv_linkman);
        myinfo_ll_profession = (LinearLayout) findViewById(R.id.myinfo_ll_profession);
        myinfo_llayout_lianxiren = (LinearLayout) findViewById(R.id.myinfo_llayout_lianxiren);
        myinfo_tv_linkphone = (TextView) findViewById(R.id.myinfo_tv_linkphone);
        myinfo_llayout_lianxiphone = (LinearLayout) findViewById(R.id.myinfo_llayout_lianxiphone);
        myinfo_tv_code = (TextView) findViewById(R.id.myinfo_tv_code);
        myinfo_llayout_tuijiancode = (LinearLayout) findViewById(R.id.myinfo_llayout_tuijiancode);
    }

    @Override
    public void loaddata() {
        if (mUser != null) {
            myinfo_miv_head.setCircle(true);
            // The same MImageView is later pointed at the uploaded image's msg value in
            // MUploadFile.
            myinfo_miv_head.setObj(mUser.headImg);
            // A null field shows as empty text, so updateInfo reads it back as "".
            myinfo_tv_nicheng.setText(mUser.nickName);
            myinfo_tv_qyname.setText(mUser.firmName);
            myinfo_tv_addr.setText(mUser.firmAddress);
            myinfo_tv_linkman.setText(mUser.firmContact);
            myinfo_tv_linkphone.setText(mUser.firmTel);
            myinfo_tv_code.setText(mUser.inviteCode);
            // Re-wiring after a refill lets the invite-code check below see the newest value.
            initEvent();
        }
    }

    public void initEvent() {
        myinfo_miv_head.setOnClickListener(view -> {
            mApiMUploadFile = ApisFactory.getApiMUploadFile();
            // A null path, such as from a cancelled pick, is ignored and nothing is uploaded.
            Helper.getPhoto(getContext(), (path, width, height) -> {
                if (path != null) {
                    try {
                        mMFile = new MFile();
                        // Reads the whole file into memory; any exception is only printed, and the
                        // upload is skipped.
                        mMFile.file = ByteString.of(Helper.getByte(new File(path)));
                        mMFileList = new MFileList(java.util.Collections.singletonList(mMFile));
                        mApiMUploadFile.load(getContext(), this, "MUploadFile", mMFileList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1, 1, 640, 640);
        });
        setTvClick(myinfo_tv_nicheng, R.string.s_nicheng, 0);
        setTvClick(myinfo_tv_qyname, R.string.s_qyname, 0);
        setTvClick(myinfo_tv_addr, R.string.s_qyaddr, 0);
        setTvClick(myinfo_tv_linkman, R.string.s_linkman, 0);
        setTvClick(myinfo_tv_linkphone, R.string.s_linkphone, 0);
        // The invite code stays editable only while it is blank. For example, the user enters
        // "AB12", updateInfo sends it, the server returns a user with that code, loaddata refills
        // the view, and this branch then removes the listener.
        if (TextUtils.isEmpty(myinfo_tv_code.getText().toString().trim())) {
            setTvClick(myinfo_tv_code, R.string.s_tuijianren, 1);
        } else {

            myinfo_tv_code.setOnClickListener(null);
        }
    }

    /**
     * A flag of 0 applies no extra limit; only 1 adds the length filter.
     */
    public void setTvClick(TextView tv, final int hintId, int flag) {
        tv.setOnClickListener(view -> {
            InputDlg dlg = new InputDlg(getContext());
            dlg.setHint(getString(hintId));
            switch (flag) {
                // flag 1: input limited to 5 characters
                case 1:
                    dlg.getTextEditor().setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
                    dlg.getTextEditor().setMaxEms(5);
                    break;

            }
            dlg.setOnOkClickListener(s -> {
                // The text must be set before updateInfo, because updateInfo reads every value
                // from the TextViews. If the update then fails, the view keeps the new text even
                // though mUser is unchanged.
                tv.setText(s);
                updateInfo();
            });
            dlg.show();
        });
    }

    public void MUploadFile(Son son) {
        // A nonzero error or an empty result is dropped without a message, and no update is sent.
        if (son.getError() == 0 && son.getBuild() != null) {
            MRet mSon = (MRet) son.getBuild();
            // Concatenating with "" gives the text "null" when msg is null, and that text is then
            // sent as the head image.
            headImg = mSon.msg + "";
            myinfo_miv_head.setObj(mSon.msg + "");
            updateInfo();
        }
    }

    public void updateInfo() {
        LoadingShow = true;
        // Every field is sent on each call, not only the one just edited, so unchanged values are
        // re-sent as their trimmed text.
        nickName = myinfo_tv_nicheng.getText().toString().trim();
        firmName = myinfo_tv_qyname.getText().toString().trim();
        firmAddress = myinfo_tv_addr.getText().toString().trim();
        firmContact = myinfo_tv_linkman.getText().toString().trim();
        firmTel = myinfo_tv_linkphone.getText().toString().trim();
        inviteCode = myinfo_tv_code.getText().toString().trim();
        mApiMUpdateUser.load(getContext(), this, "MUpdateUser", nickName, headImg, firmName, firmAddress, firmContact, firmTel, inviteCode);
    }

    public void MUpdateUser(Son son) {
        if (son.getError() == 0 && son.getBuild() != null) {
            // The server's returned user becomes the source for the refill, so the views show what
            // was actually stored.
            mUser = (SUser) son.getBuild();
            Helper.toast(mAppBar.getTitle() + "修改成功", getContext());
            loaddata();
            // Sends PageRefresh to the "FrgSetting" handlers only after mUser has been replaced.
            Frame.HANDLES.sentAll("FrgSetting", IGlobal.PageRefresh, "");
        } else {
            // On failure, mUser and the views are left as they were, apart from the text typed
            // into the dialog.
            Helper.toast(mAppBar.getTitle() + "修改失败", getContext());
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {

        super.setActionBar(actionBar, context);
        // This title is also the prefix of the success and failure toasts in MUpdateUser.
        mAppBar.setTitle("个人信息");
    }
}
