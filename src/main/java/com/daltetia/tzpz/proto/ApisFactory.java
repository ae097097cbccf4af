/*
 * Static factory for the app's API request objects: each getter constructs and returns a new
 * instance of one API class and keeps no state, so every call yields a separate object. News,
 * credit, upload, feedback, system parameter, focus, notification and user APIs come from the
 * common proto apis package. The photo frame, watermark and add-photo APIs come from this app's
 * own proto apis package.
 */
package com.daltetia.tzpz.proto;

import com.daltetia.common.proto.apis.ApiMBindPhone;
import com.daltetia.common.proto.apis.ApiMChangePassword;
import com.daltetia.common.proto.apis.ApiMCheckMobileMsg;
import com.daltetia.common.proto.apis.ApiMCountNotify;
import com.daltetia.common.proto.apis.ApiMCreditLogList;
import com.daltetia.common.proto.apis.ApiMDelNotify;
import com.daltetia.common.proto.apis.ApiMFeedback;
import com.daltetia.common.proto.apis.ApiMFocusList;
import com.daltetia.common.proto.apis.ApiMForgetPassword;
import com.daltetia.common.proto.apis.ApiMGetBaseInfo;
import com.daltetia.common.proto.apis.ApiMGetMobileMsg;
import com.daltetia.common.proto.apis.ApiMLogin;
import com.daltetia.common.proto.apis.ApiMLogout;
import com.daltetia.common.proto.apis.ApiMNewsList;
import com.daltetia.common.proto.apis.ApiMNotify;
import com.daltetia.common.proto.apis.ApiMNotifyList;
import com.daltetia.common.proto.apis.ApiMOauthLogin;
import com.daltetia.common.proto.apis.ApiMReadNotify;
import com.daltetia.common.proto.apis.ApiMRegist;
import com.daltetia.common.proto.apis.ApiMSysParamByCode;
import com.daltetia.common.proto.apis.ApiMSysParams;
import com.daltetia.common.proto.apis.ApiMUpdateUser;
import com.daltetia.common.proto.apis.ApiMUploadFile;
import com.daltetia.tzpz.proto.apis.ApiMAddPhotoByFile;
import com.daltetia.tzpz.proto.apis.ApiMMyAddPhotoByFile;
import com.daltetia.tzpz.proto.apis.ApiMMyPhotoFrameList;
import com.daltetia.tzpz.proto.apis.ApiMMyPhotoMark;

/**
 * Holds no fields, and every getter is static, so callers never need an instance.
 */
public class ApisFactory {
	/*
	 * 新闻
	 */
	public static ApiMNewsList getApiMNewsList() {
		// A fresh instance per call; nothing is cached here.
		return new ApiMNewsList();
	}

	/*
	 * 积分
	 */
	public static ApiMCreditLogList getApiMCreditLogList() {
		return new ApiMCreditLogList();
	}

	/*
	 * 图片上传
	 */
	public static ApiMUploadFile getApiMUploadFile() {
		// Upload comes from the common package, unlike the photo-by-file getters further down.
		return new ApiMUploadFile();
	}

	/*
	 * 意见反馈
	 */
	public static ApiMFeedback getApiMFeedback() {
		return new ApiMFeedback();
	}

	/*
	 * 系统配置项目
	 */
	public static ApiMSysParams getApiMSysParams() {
		return new ApiMSysParams();
	}

	/*
	 * 获取配置项目
	 */
	public static ApiMSysParamByCode getApiMSysParamByCode() {
		return new ApiMSysParamByCode();
	}

	/*
	 * 关注
	 */
	public static ApiMFocusList getApiMFocusList() {
		return new ApiMFocusList();
	}

	/*
	 * 通知
	 */
	public static ApiMNotifyList getApiMNotifyList() {
		return new ApiMNotifyList();
	}

	/**
	 * The four notification getters below follow the list getter and also come from the common
	 * package.
	 */
	public static ApiMNotify getApiMNotify() {
		return new ApiMNotify();
	}

	public static ApiMDelNotify getApiMDelNotify() {
		return new ApiMDelNotify();
	}

	public static ApiMReadNotify getApiMReadNotify() {
		return new ApiMReadNotify();
	}

	public static ApiMCountNotify getApiMCountNotify() {
		return new ApiMCountNotify();
	}

	/*
	 * 相框
	 */
	public static ApiMMyPhotoFrameList getApiMMyPhotoFrameList() {
		// Frame list API from this app's proto apis package rather than the common one.
		return new ApiMMyPhotoFrameList();
	}

	/*
	 * 水印
	 */
	public static ApiMMyPhotoMark getApiMMyPhotoMark() {
		return new ApiMMyPhotoMark();
	}

	/**
	 * Sits under the watermark group but returns a different class from getApiMAddPhotoByFile
	 * below; both come from this app's package.
	 */
	public static ApiMMyAddPhotoByFile getApiMMyAddPhotoByFile() {
		return new ApiMMyAddPhotoByFile();
	}

	/*
	 * 添加图片
	 */
	public static ApiMAddPhotoByFile getApiMAddPhotoByFile() {
		return new ApiMAddPhotoByFile();
	}

	/*
	 * 用户
	 */
	public static ApiMGetMobileMsg getApiMGetMobileMsg() {
		// The user group below has eleven getters, all from the common proto apis package.
		return new ApiMGetMobileMsg();
	}

	public static ApiMCheckMobileMsg getApiMCheckMobileMsg() {
		return new ApiMCheckMobileMsg();
	}

	public static ApiMRegist getApiMRegist() {
		return new ApiMRegist();
	}

	public static ApiMLogin getApiMLogin() {
		return new ApiMLogin();
	}

	public static ApiMOauthLogin getApiMOauthLogin() {
		return new ApiMOauthLogin();
	}

	public static ApiMUpdateUser getApiMUpdateUser() {
		return new ApiMUpdateUser();
	}

	public static ApiMForgetPassword getApiMForgetPassword() {
		return new ApiMForgetPassword();
	}

	public static ApiMChangePassword getApiMChangePassword() {
		return new ApiMChangePassword();
	}

	public static ApiMLogout getApiMLogout() {
		return new ApiMLogout();
	}

	public static ApiMBindPhone getApiMBindPhone() {
		return new ApiMBindPhone();
	}

	/**
	 * Last getter; adding an API means importing its class and adding another static method of the
	 * same shape.
	 */
	public static ApiMGetBaseInfo getApiMGetBaseInfo() {
		return new ApiMGetBaseInfo();
	}
}
