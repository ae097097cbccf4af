/*
 * Login screen: the login button checks the typed user name and password, sends the name and an
 * MD5 hash of the password through ApiMLogin, and handles the reply in MAccount. On success the
 * returned id and verify values go to F.SaveUser and a LoginIn message goes to four named
 * fragments. The activity is then passed to F.closeActivity. The register and forgot-password
 * links open FrgRegister in a TitleAct with a type extra.
 */
package com.daltetia.tzpz.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MAccount;
import com.daltetia.common.proto.apis.ApiMLogin;
import com.daltetia.tzpz.R;
import com.daltetia.tzpz.commons.F;
import com.daltetia.tzpz.commons.IGlobal;

public class FrgLogin extends BaseFrg {
    public ImageView login_imguser;
    public EditText login_edtuser;
    public ImageView login_imgpassword;
    public EditText login_edtpassword;
    public Button login_btnlogin;
    public TextView login_tvregister;
    public TextView login_tvforget;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_login);
        ButterKnife.inject(this, getContextView());
        initView();
        initEvent();
    }

    @Override
    public void disposeMsg(int whatwhat, Object obj) {
        super.disposeMsg(whatwhat, obj);
        // When a LoginIn message reaches this fragment, the activity is passed to F.closeActivity,
        // the same step MAccount takes after a successful reply.
        switch (whatwhat) {
            case IGlobal.LoginIn:
                F.closeActivity(getActivity());
                break;
            default:
                break;
        }

    }

    @Override
    protected void destroy() {
        super.destroy();
        ButterKnife.reset(this);
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        login_imguser = (ImageView) findViewById(R.id.login_imguser);
        login_edtuser = (EditText) findViewById(R.id.login_edtuser);
        login_imgpassword = (ImageView) findViewById(R.id.login_imgpassword);
        login_edtpassword = (EditText) findViewById(R.id.login_edtpassword);
        login_btnlogin = (Button) findViewById(R.id.login_btnlogin);
        login_tvregister = (TextView) findViewById(R.id.login_tvregister);
        login_tvforget = (TextView) findViewById(R.id.login_tvforget);
    }

    @Override
    public void loaddata() {
        // Runs from the login button, not from create; each press reassigns mApiMLogin from
        // ApisFactory before checking the input.
        mApiMLogin = ApisFactory.getApiMLogin();
        // Both fields are checked after trim, so input of only spaces counts as empty and shows a
        // long toast naming the missing field; the request is sent only when both are filled.
        if (login_edtuser.getText().toString().trim().equals(""))
            Toast.makeText(getActivity(), "请填写用户名", Toast.LENGTH_LONG).show();
        else{
        if (login_edtpassword.getText().toString().trim().equals(""))
            Toast.makeText(getActivity(), "请填写密码", Toast.LENGTH_LONG).show();
        else{
            try {
                LoadingShow = true;
                // The request carries the MD5 of the trimmed password, not the typed text; for
                // example, " abc " is hashed as "abc".
                String verify = Md5.md5(login_edtpassword.getText().toString()
                        .trim());
                // The arguments are the name "MAccount", which matches the handler method below,
                // then the trimmed user name, the hash, the literal "android" and an empty string;
                // any exception is only printed.
                mApiMLogin.load(getContext(), this, "MAccount",
                        login_edtuser.getText().toString().trim(), verify,
                        "android", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        }
    }

    public void MAccount(Son son) {
        // Acts only when the error code is 0 and a built MAccount is attached; any other reply
        // does nothing here.
        if (son.getError() == 0 && son.getBuild() != null) {// 成功
            MAccount mSon = (MAccount) son.getBuild();
            F.UserId = mSon.id;
            F.Verify = mSon.verify;
            F.SaveUser(F.UserId,F.Verify);

            // Sends IGlobal.LoginIn to the fragments in the comma-separated name list before this
            // screen is handed to F.closeActivity.
            Frame.HANDLES.sentAll("FrgCamera,FrgXiangsu,FrgXiangkuang,FrgShuiyin", IGlobal.LoginIn, "");
            F.closeActivity(getActivity());
        }
    }

    public void initEvent() {
        login_btnlogin.setOnClickListener(v -> loaddata());
        login_tvregister.setOnClickListener(v -> Helper.startActivity(getContext(), FrgRegister.class, TitleAct.class, "type",
                IGlobal.Regist));
        login_tvforget.setOnClickListener(v -> Helper.startActivity(getContext(), FrgRegister.class, TitleAct.class, "type", IGlobal.Forget));
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // mAppBar is set here because BaseFrg.setActionBar creates it during the super call.
        mAppBar.setTitle("登录");
    }

    private ApiMLogin mApiMLogin;
    private OnLoginListener mOnLoginListener;

    public void setOnLoginListener(OnLoginListener l) {
        mOnLoginListener = l;
    }

    public interface OnLoginListener {
        public void onLogined(MAccount mAccount);

        public void onBack();
    }
}
