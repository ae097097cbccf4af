/*
 * Provides static helpers for unit conversion, login state, shared preferences, closing screens
 * and hiding the keyboard. Login state lives in the default SharedPreferences under "userid" and
 * "verify": SaveUser writes both keys, and isLogin reports true only when both are non-empty.
 * tip2Login builds on isLogin, either calling the listener or showing a toast and opening FrgLogin
 * inside TitleAct. The static fields Verify, UserId, frameId, markId and size are plain shared
 * slots, and nothing in this class reads or writes them.
 */
package com.daltetia.tzpz.commons;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Device;
import com.mdx.framework.utility.Helper;
import com.daltetia.tzpz.frg.FrgLogin;

public class F {

	public static int dp2px(float dp) {
		// Adding 0.5 before the int cast rounds to nearest: 10 dp at density 1.5 gives 15.5, which
		// becomes 15.
		return (int) (0.5f + dp * Device.getDensity());
	}

	/**
	 * An instance method, unlike the static dp2px, so it needs an F object. Example: 30 px at
	 * density 2 gives 15.5, which becomes 15.
	 */
	public int px2dp(float px) {
		return (int) (0.5f + px / Device.getDensity());
	}

	/**
	 * Verify and UserId start as empty strings, while frameId, markId and size start as null.
	 */
	public static String Verify = "";
	public static String UserId = "";
	public static String frameId;
	public static String markId;
	public static String size;
	/**
	 * Reads the preferences on every call, so a user saved with SaveUser counts as logged in at
	 * once.
	 */
	public static boolean isLogin() {
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(Frame.CONTEXT);
		String userid = sp.getString("userid", "");
		String verify = sp.getString("verify", "");
		if (TextUtils.isEmpty(userid) || TextUtils.isEmpty(verify)) {
			return false;
		} else {
			return true;
		}

	}

	public static boolean isMobilePhone(String phoneNo) {
		// matches must cover the whole string, so exactly 11 digits are required: a 1, then 3, 5
		// or 8, then nine more. A null phoneNo throws.
		String reg = "[1][358]\\d{9}";

		return phoneNo.matches(reg);
	}

	/**
	 * The listener is optional and is called only when already logged in. When not logged in, it
	 * is never called, even after login.
	 */
	public static void tip2Login(Context context, OnLoginInListener l) {
		if (isLogin()) {
			if (l != null)
				l.onLogined();
		} else {
			Helper.toast("你还没有登录，赶紧去登录吧!", context);
			go2Login(context);
		}
	}

	public static void go2Login(Context context) {
		Helper.startActivity(context, FrgLogin.class, TitleAct.class);
	}

	public static SharedPreferences GetSharedP() {
		return PreferenceManager
				.getDefaultSharedPreferences(Frame.CONTEXT);
	}

	public interface OnLoginInListener {
		public abstract void onLogined();
	}

	/**
	 * commit writes synchronously, so an isLogin call right after this sees the new values.
	 */
	public static void SaveUser(String id, String verify) {// 用户登入成功存储到sharep里面
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(Frame.CONTEXT);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("userid", id).putString("verify", verify).commit();
	}

	public static String GetSharePString(String name, String defaultvalue) {// 读取sp
		SharedPreferences sp = PreferenceManager
				.getDefaultSharedPreferences(Frame.CONTEXT);
		return sp.getString(name, defaultvalue);
	}

	public static String GetSharePString(String name) {
		return GetSharePString(name, "");
	}
	
	/**
	 * Closes only the first handle registered under flag, and does nothing when the flag has no
	 * list or the list is empty.
	 */
	public static void closeFragement(String flag) {
		if (Frame.HANDLES.get(flag) != null) {
			if (Frame.HANDLES.get(flag).size() > 0) {
				Frame.HANDLES.get(flag).get(0).close();
			}
		}
	}
	
	public static void closeActivity(final Activity act) {
		hideSoftInput(act);
		act.finish();
	}

	/**
	 * The token comes from the decor view, so this works whichever view has focus.
	 */
	public static void hideSoftInput(final Activity act) {
		InputMethodManager imm = (InputMethodManager) act
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		IBinder windowToken = act.getWindow().getDecorView()
				.getWindowToken();
		imm.hideSoftInputFromWindow(windowToken,
				InputMethodManager.HIDE_NOT_ALWAYS);
	}
	/**
	 * Takes density from the given context rather than from Device, and rounds the same way as
	 * dp2px.
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
	 */
	public static int px2sp(Context context, float pxValue) {
		// scaledDensity includes the user's font-size setting, so results differ from px2dip when
		// that setting is not the default.
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (pxValue / fontScale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 sp 的单位 转成为 px(像素)
	 */
	public static int sp2px(Context context, float spValue) {
		final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
		return (int) (spValue * fontScale + 0.5f);
	}
}
