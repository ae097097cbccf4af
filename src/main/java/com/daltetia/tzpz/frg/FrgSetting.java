/*
 * Shows the settings page: avatar and nickname, cache size, app version, and entries for profile,
 * photos, clearing the cache, checking for updates and logging out. create inflates the layout and
 * binds the views, builds the base-info API object, then loads data and wires the click handlers,
 * in that order, because each step uses what the step before it set. The user-info response
 * arrives in MGetBaseInfo and fills mSuser, which the profile entry needs. The photo entry starts
 * a picker whose result comes back through onActivityResult.
 */
package com.daltetia.tzpz.frg;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.cache.DataStoreCacheManage;
import com.mdx.framework.cache.FileStoreCacheManage;
import com.mdx.framework.cache.ImageStoreCacheManage;
import com.mdx.framework.server.api.Son;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.utility.UnitConver;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ApisFactory;
import com.daltetia.common.proto.SUser;
import com.daltetia.common.proto.apis.ApiMGetBaseInfo;
import com.daltetia.tzpz.R;
import com.daltetia.tzpz.commons.F;
import com.daltetia.tzpz.commons.IGlobal;
import com.daltetia.tzpz.util.FileUtils;

import java.io.File;

@SuppressWarnings("static-access")
public class FrgSetting extends BaseFrg {
	/**
	 * Created in findVMethod before loaddata runs; it is reused both for the first load and for
	 * reloads triggered by PageRefresh.
	 */
	private ApiMGetBaseInfo mApiMGetBaseInfo;
	@InjectView(R.id.setting_miv_head)
	MImageView mSettingMivHead;
	@InjectView(R.id.setting_imgphoto)
	ImageView mSettingImgphoto;
	@InjectView(R.id.setting_relayoutmyphoto)
	RelativeLayout mSettingRelayoutMyPhoto;
	@InjectView(R.id.setting_imgfeedback)
	ImageView mSettingImgfeedback;
	@InjectView(R.id.setting_relayoutfeedback)
	RelativeLayout mSettingRelayoutfeedback;
	@InjectView(R.id.setting_imgupdates)
	ImageView mSettingImgupdates;
	@InjectView(R.id.setting_tvvisoncode)
	TextView mSettingTvvisoncode;
	@InjectView(R.id.setting_relayoutupdate)
	RelativeLayout mSettingRelayoutupdate;
	@InjectView(R.id.setting_imgclear)
	ImageView mSettingImgclear;
	@InjectView(R.id.setting_relayoutclear)
	RelativeLayout mSettingRelayoutclear;
	@InjectView(R.id.setting_tvcache)
	TextView mSettingTvcache;
	@InjectView(R.id.setting_relayoutinfo)
	RelativeLayout mSettingRelayoutinfo;
	@InjectView(R.id.setting_tv_nicheng)
	TextView mSettingTvNicheng;
	@InjectView(R.id.setting_btncancle)
	Button mSettingBtncancle;

	/**
	 * Stays null until a successful base-info response arrives, and while it is null the profile
	 * entry ignores taps.
	 */
	private SUser mSuser= null;
	@Override
	protected void create(Bundle savedInstanceState) {
		setId(this.getClass().getSimpleName());
		setContentView(R.layout.frg_setting);
		// Binding must come before initView, loaddata and initEvent, since all three dereference
		// the injected view fields.
		ButterKnife.inject(this, getContextView());
		initView();
		loaddata();
		initEvent();
	}

	@Override
	protected void destroy() {
		super.destroy();
		ButterKnife.reset(this);
	}

	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		default:
			break;
		// PageRefresh reloads the user info with LoadingShow set to true; every message, this one
		// included, still reaches the base handler.
		case IGlobal.PageRefresh:
			LoadingShow = true;
			mApiMGetBaseInfo.load(getContext(), this, "MGetBaseInfo");
			break;
		}
		super.disposeMsg(what, obj);
	}

	private void initView() {
		findVMethod();

	}

	private void findVMethod() {
		mApiMGetBaseInfo = ApisFactory.getApiMGetBaseInfo();

	}

	/**
	 * Passed as the callback to each cache manager's clear, it recomputes the shown size as the
	 * sum of three temp-file sizes plus the image cache size, formatted by
	 * UnitConver.getBytesSize.
	 */
	Runnable mRunnable = new Runnable() {

		@Override
		public void run() {
			mSettingTvcache.setText(UnitConver.getBytesSize(
					DataStoreCacheManage.FILEMANAGER.TEMPFILES.tempSize + FileStoreCacheManage.FILEMANAGER.TEMPFILES.tempSize
							+ ImageStoreCacheManage.FILEMANAGER.TEMPFILES.tempSize + Frame.IMAGECACHE.getsize()).toString());
		}
	};

	@Override
	public void loaddata() {
		// The tag string is the same as the name of the MGetBaseInfo handler below. The cache-size
		// line that follows computes the same sum as mRunnable.
		mApiMGetBaseInfo.load(getContext(), this, "MGetBaseInfo");
		mSettingTvcache.setText(UnitConver.getBytesSize(
				DataStoreCacheManage.FILEMANAGER.TEMPFILES.tempSize + FileStoreCacheManage.FILEMANAGER.TEMPFILES.tempSize
						+ ImageStoreCacheManage.FILEMANAGER.TEMPFILES.tempSize + Frame.IMAGECACHE.getsize()).toString());
		try{
			// For a versionName of "2.1", the label reads "v2.1"; if the package lookup throws,
			// the label keeps its layout text.
			String version = getContext().getPackageManager().getPackageInfo(
					getContext().getPackageName(), 0).versionName;
			mSettingTvvisoncode.setText("v" + version);
		}catch(PackageManager.NameNotFoundException e){
			e.printStackTrace();
		}
		// The logout button is shown only while F.isLogin() reports a logged-in user.
		mSettingBtncancle.setVisibility(F.isLogin() ? View.VISIBLE : View.GONE);
		mSettingMivHead.setClickColor(-255, 0);
		mSettingMivHead.setCircle(true);
	}
	/**
	 * Handles the user-info response. Only error code 0 with a non-null build updates the avatar,
	 * the nickname and mSuser; any other response leaves them as they were.
	 */
	public void MGetBaseInfo(Son son) {
		if (son.getError() == 0) {
			if(son.getBuild()!=null){
				mSuser = (SUser) son.getBuild();
				mSettingMivHead.setObj(mSuser.headImg);
				mSettingTvNicheng.setText(mSuser.nickName);
			}
		}
	}

	private void initEvent() {
		// mSuser is passed under the key "user" to FrgMyinfo, hosted in TitleAct.
		mSettingRelayoutinfo.setOnClickListener(v -> {
			if(mSuser!=null){
				Helper.startActivity(getContext(),
						FrgMyinfo.class,
						TitleAct.class,"user",mSuser);
			}
		});
		// Logout clears the in-memory and saved credentials, hides the button, sends LoginOut to the
		// listed fragments, then closes the activity.
		mSettingBtncancle.setOnClickListener(v -> {
			F.UserId = "";
			F.Verify = "";
			F.SaveUser("", "");
			mSettingBtncancle.setVisibility(View.GONE);
			Frame.HANDLES.sentAll("FrgCamera,FrgXiangsu,FrgXiangkuang,FrgShuiyin",
					IGlobal.LoginOut, "");
			F.closeActivity(getActivity());
		});
		mSettingRelayoutMyPhoto.setOnClickListener(v -> {
            // The Intent constructor sets the external-images URI as data, then setDataAndType
            // replaces it with a file URI for the saved-photo path, typed image/jpeg. The request
            // code ties the result back to onActivityResult.
            String path = FileUtils.getInst().getPhotoSavedPath();
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setDataAndType(Uri.fromFile(new File(path)), "image/jpeg");
            startActivityForResult(intent, KEY_CHOOSE_PICTURE);
        });
		mSettingRelayoutclear.setOnClickListener(v -> {
			// Nothing is cleared until the user confirms. On confirm, the three file managers
			// clear with mRunnable, which refreshes the size label, and the image cache is cleaned
			// in memory and on disk; the negative button passes no listener, so it only closes the
			// dialog.
			new AlertDialog.Builder(getActivity()).setMessage("确认清空缓存吗？")
					.setPositiveButton("确定", (dialog, which) -> {
						DataStoreCacheManage.FILEMANAGER.clear(mRunnable);
						FileStoreCacheManage.FILEMANAGER.clear(mRunnable);
						ImageStoreCacheManage.FILEMANAGER.clear(mRunnable);
						Frame.IMAGECACHE.clean();
						Frame.IMAGECACHE.cleanMemoryCache();
						Frame.IMAGECACHE.cleanCache();
						Toast.makeText(getActivity(), "清理完成", Toast.LENGTH_LONG)
								.show();
						dialog.dismiss();
					}).setNegativeButton("取消", null).create().show();
		});
		mSettingRelayoutupdate.setOnClickListener(v -> {
			// The toast appears first; Frame.UpdateSelf then runs with the current activity.
			Helper.toast("检查升级...", getContext());
			Frame.UpdateSelf(getActivity(), true);
		});
	}
	
	/**
	 * Request code shared by the photo picker launch and the check in onActivityResult.
	 */
	private static final int KEY_CHOOSE_PICTURE = 0x00;
	
	
	@Override
	public void setActionBar(ActionBar mActionBar, Context context) {
		super.setActionBar(mActionBar, context);
		// The title is set after the base setup, so this title is the one that shows.
		mAppBar.setTitle("个人中心");
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Binds against the root view returned by the base class.
		ButterKnife.inject(this, rootView);
		return rootView;
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the view fields when the view hierarchy goes away, in the same way destroy does.
		ButterKnife.reset(this);
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// All three checks must pass: a cancelled pick returns a non-OK result code or null data,
		// and then nothing happens.
		if(data != null && requestCode == KEY_CHOOSE_PICTURE && resultCode == Activity.RESULT_OK){
			Uri uri = data.getData();
			
			// The picked image's URI is handed to any app that can view image/jpeg.
			Intent intent = new Intent(Intent.ACTION_VIEW);
		
			intent.setDataAndType(uri, "image/jpeg");
			startActivity(intent);
		}
	}
}
