/*
 * Serves both new-account registration and password recovery on one screen, picking the mode from
 * a type integer read from the launching intent. The get-code button checks the phone number and
 * agreement box, requests an SMS code with a mode value, and starts a 60-second countdown that
 * disables the button. The submit button checks the code and the matching passwords, MD5-hashes
 * the password, and sends either a register or a forget-password request. On success the matching
 * handler stores the returned account id and verify value, notifies FrgLogin and closes the
 * activity. setActionBar sets the title and hides the agreement and referral rows in recovery
 * mode.
 */
package com.daltetia.tzpz.frg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.commons.verify.Md5;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.MAccount;
import com.daltetia.common.proto.apis.ApiMForgetPassword;
import com.daltetia.common.proto.apis.ApiMGetMobileMsg;
import com.daltetia.common.proto.apis.ApiMRegist;
import com.daltetia.tzpz.R;
import com.daltetia.tzpz.commons.F;
import com.daltetia.tzpz.commons.IGlobal;

public class FrgRegister extends BaseFrg {

	// 获取控件
	public ImageView registerphone_imgvleft;// 后退
	public EditText registerphone_edtphone;// 输入手机号
	public Button registerphone_btngetcode;// 获取验证码
	public EditText registerphone_edtcode;// 输入验证码
	public EditText registerphone_edtpwd;// 输入密码
	public EditText registerphone_edtrepwd;// 重复密码
	public EditText registerphone_tuijian;// 推荐码
	public Button registerphone_btnregister;// 注册
	public TextView storelogin_tv_agree;// 查看协议
	private CheckBox storelogin_chkagree;// 同意协议
	public CheckBox registerphone_cbread;// 认真阅读
	public TextView registerphone_tvread;// 阅读
	public ImageView icon_tuijian;// 可见
	public RelativeLayout layout_rtuijian;// 推荐码可见否
	private LinearLayout registerphone_agree;// 同意协议

	private String strFrom;
	private String strCode; // 验证码
	private TimeCount timeCount; // 验证码倒计时
 
	private ApiMGetMobileMsg mApiMGetMobileMsg;
	private ApiMRegist mApiMRegist;
	private ApiMForgetPassword mApiMForgetPassword;
	/**
	 * Set from the intent's "type" extra in initView, defaulting to IGlobal.Regist; getCode,
	 * doSubmit and setActionBar each switch on it, and any other value matches none of their
	 * cases.
	 */
	int type = IGlobal.Regist; // 注册类型

	@Override
	protected void create(Bundle savedInstanceState) {
		// Order matters here: views are found and type is read before initEvent builds the timer
		// and attaches listeners.
		setContentView(R.layout.frg_register);
		initView();
		loaddata();
		initEvent();
	}

	@Override
	public void loaddata() {
	}

	/**
	 * 获取验证码
	 */
	public void getCode() {
		// The API object is fetched before validation, so it is replaced on every click even when
		// the input is then rejected.
		mApiMGetMobileMsg = ApisFactory.getApiMGetMobileMsg();
		if (!F.isMobilePhone(registerphone_edtphone.getText().toString())) {
			Helper.toast("您输入的手机号格式不正确", getContext());
			return;
		}
		// This checkbox is tested in both modes.
		if (!storelogin_chkagree.isChecked()) {
			Helper.toast("必须同意《商家协议、免责条款》", getContext());
			return;
		}
		// The last argument separates the modes, 1.0 for registration and 2.0 for recovery; for
		// any other type no request goes out, yet the countdown below still starts.
		switch (type) {
		case IGlobal.Regist:// 注册获取
			mApiMGetMobileMsg.load(getActivity(), this, "MGetMobileMsg",
					registerphone_edtphone.getText().toString().trim(), 1.0);
			break;
		case IGlobal.Forget:// 找回密码获取
			mApiMGetMobileMsg.load(getActivity(), this, "MGetMobileMsg",
					registerphone_edtphone.getText().toString().trim(), 2.0);
			break;

		default:
			break;
		}
		// Starts right after the request is issued, whatever its outcome; onTick then keeps the
		// button unclickable for the full minute.
		timeCount.start();
	}

	/**
	 * 获取验证码返回值
	 * 
	 * @param son
	 */
	public void MGetMobileMsg(Son son) {
	}

	/**
	 * 修改密码
	 * 
	 * @param son
	 */
	public void MForgetPassword(Son son) {
		// Acts only when the reply has error 0 and a built MAccount; any other reply is ignored
		// with no message.
		if (son.getError() == 0 && son.getBuild() != null) {
			MAccount mAccount = (MAccount) son.getBuild();
			Helper.toast("密码修改成功", getContext());
			// The id and verify value go into F's static fields and are saved through SaveUser,
			// then a LoginIn message is sent to FrgLogin before the activity closes.
			F.Verify = mAccount.verify;
			F.UserId = mAccount.id;
			F.SaveUser(mAccount.id, mAccount.verify);
			Frame.HANDLES.sentAll("FrgLogin", IGlobal.LoginIn, "");
			F.closeActivity(getActivity());
		}
	}

	/**
	 * 注册返回结果处理
	 * 
	 * @param son
	 */
	public void MRegist(Son son) {
		if (son.getError() == 0 && son.getBuild() != null) {
			// The loading flag is cleared only on success, unlike MForgetPassword, which leaves it
			// as set.
			LoadingShow = false;
			MAccount mAccount = (MAccount) son.getBuild();
			Helper.toast("注册成功", getContext());
			F.UserId = mAccount.id;
			F.Verify = mAccount.verify;
			F.SaveUser(mAccount.id, mAccount.verify);
			Frame.HANDLES.sentAll("FrgLogin", IGlobal.LoginIn, "");
			F.closeActivity(getActivity());
		}
	}

	/**
	 * 注册
	 */
	public void doSubmit() {
		// Checks run in this order and stop at the first failure with a toast; the phone number is
		// checked only in getCode, not here. Both passwords are trimmed before comparing, so " abc
		// " and "abc" match.
		if (registerphone_edtcode.getText().toString().trim().equals("")) {
			Helper.toast("验证码不能为空", getContext());
			return;
		} else if (TextUtils.isEmpty(registerphone_edtpwd.getText().toString()
				.trim())) {
			Helper.toast("密码不可为空", getContext());
			return;
		} else if (TextUtils.isEmpty(registerphone_edtrepwd.getText()
				.toString().trim())) {
			Helper.toast("确认密码不可为空", getContext());
			return;
		} else if (!registerphone_edtpwd.getText().toString().trim()
				.equals(registerphone_edtrepwd.getText().toString().trim())) {
			Helper.toast("密码与确认密码不一致", getContext());
			return;
		} else {
			// LoadingShow is set only after every check has passed.
			LoadingShow = true;
		}
		try {
			switch (type) {
			case IGlobal.Regist:// 注册提交
				mApiMRegist = ApisFactory.getApiMRegist();
				// The trimmed password is MD5-hashed before sending; the referral code is sent
				// trimmed and may be empty.
				String rpassword = Md5.md5(registerphone_edtpwd.getText()
						.toString().trim());
				mApiMRegist
						.load(getActivity(),
								this,
								"MRegist",
								registerphone_edtphone.getText().toString()
										.trim(),
								registerphone_edtcode.getText().toString()
										.trim(), rpassword, "android",
								registerphone_tuijian.getText().toString()
										.trim(), "cid");
				break;
			case IGlobal.Forget:// 找回密码提交

				// Recovery sends only phone, code, hashed password and platform, with no referral
				// code or "cid".
				mApiMForgetPassword = ApisFactory.getApiMForgetPassword();

				String fpassword = Md5.md5(registerphone_edtpwd.getText()
						.toString().trim());
				mApiMForgetPassword.load(getActivity(), this,
						"MForgetPassword",
						registerphone_edtphone.getText().toString().trim(),
						registerphone_edtcode.getText().toString().trim(),
						fpassword, "android");
				break;

			default:
				break;
			}

		} catch (Exception e) {
			// Any exception while building or loading the request is printed and swallowed, so the
			// timer reset below still runs.
			e.printStackTrace();
		}

		// CountDownTimer.cancel does not call onFinish, so it is called directly to restore the
		// button text and make it clickable again after a submit.
		timeCount.cancel();
		timeCount.onFinish();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		findVMethod();
		type = getActivity().getIntent().getIntExtra("type", IGlobal.Regist);
	}

	/**
	 * init控件
	 */
	private void findVMethod() {

		registerphone_imgvleft = (ImageView) findViewById(R.id.registerphone_imgvleft);
		registerphone_edtphone = (EditText) findViewById(R.id.registerphone_edtphone);
		registerphone_btngetcode = (Button) findViewById(R.id.registerphone_btngetcode);
		registerphone_edtcode = (EditText) findViewById(R.id.registerphone_edtcode);
		registerphone_edtpwd = (EditText) findViewById(R.id.registerphone_edtpwd);
		registerphone_edtrepwd = (EditText) findViewById(R.id.registerphone_edtrepwd);
		registerphone_tuijian = (EditText) findViewById(R.id.registerphone_tuijian);
		registerphone_btnregister = (Button) findViewById(R.id.registerphone_btnregister);
		storelogin_chkagree = (CheckBox) findViewById(R.id.storelogin_chkagree);
		storelogin_tv_agree = (TextView) findViewById(R.id.storelogin_tv_agree);
		registerphone_agree = (LinearLayout) findViewById(R.id.registerphone_agree);
		registerphone_cbread = (CheckBox) findViewById(R.id.registerphone_cbread);
		registerphone_tvread = (TextView) findViewById(R.id.registerphone_tvread);
		icon_tuijian = (ImageView) findViewById(R.id.icon_tuijian);
		layout_rtuijian = (RelativeLayout) findViewById(R.id.layout_rtuijian);
	}

	/**
	 * 实现事件监听
	 */
	private void initEvent() {
		// 60000 ms in total with a tick every 1000 ms gives about one label update per second for
		// one minute.
		timeCount = new TimeCount(60000, 1000);

		// 选择注册获取验证码
		registerphone_btngetcode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				getCode();
			}
		});
		// 提交
		registerphone_btnregister.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				doSubmit();
			}
		});
	}

	@SuppressLint("NewApi")
	class TimeCount extends CountDownTimer {

		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			try {
				registerphone_btngetcode.setText("获取验证码");
				// The only place the button is made clickable again, reached either when the
				// minute ends or from doSubmit.
				registerphone_btngetcode.setClickable(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示

			try {
				// Clickable is set false on every tick, not once, and restored only in onFinish.
				registerphone_btngetcode.setClickable(false);
				// Integer division truncates: with 59400 ms left the label shows "59 秒".
				registerphone_btngetcode.setText(millisUntilFinished / 1000
						+ " 秒");
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		// In recovery mode the agreement and referral rows are hidden and the submit button is
		// relabelled; registration mode keeps the button text from the layout.
		switch (type) {
		case IGlobal.Regist:
			mAppBar.setTitle("用户注册");
			registerphone_agree.setVisibility(View.VISIBLE);
			layout_rtuijian.setVisibility(View.VISIBLE);
			break;
		case IGlobal.Forget:
			mAppBar.setTitle("找回密码");
			registerphone_agree.setVisibility(View.GONE);
			registerphone_btnregister.setText("提交");
			layout_rtuijian.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}
}
