/*
 * Static factory methods, one per request class, each of which builds and returns a brand-new
 * instance through its no-argument constructor. Nothing is cached, pooled or shared between calls,
 * so two calls to the same method give two separate objects that callers may fill and send on
 * their own. The class keeps no state and needs no call order; its methods only wrap constructors
 * of classes imported from two packages.
 */
package com.daltetia.common.proto;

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
 * Has no fields and only static methods; its own code never creates an instance, though the
 * implicit public constructor would allow one.
 */
public class ApisFactory {
	/**
	 * Returns a new object on each call, so changes one caller makes to it are not seen by
	 * another; the same holds for every method below.
	 */
	public static ApiMNewsList getApiMNewsList() {
		return new ApiMNewsList();
	}

	public static ApiMCreditLogList getApiMCreditLogList() {
		return new ApiMCreditLogList();
	}

	public static ApiMUploadFile getApiMUploadFile() {
		return new ApiMUploadFile();
	}

	public static ApiMFeedback getApiMFeedback() {
		return new ApiMFeedback();
	}

	public static ApiMSysParams getApiMSysParams() {
		return new ApiMSysParams();
	}

	public static ApiMSysParamByCode getApiMSysParamByCode() {
		return new ApiMSysParamByCode();
	}

	public static ApiMFocusList getApiMFocusList() {
		return new ApiMFocusList();
	}

	public static ApiMNotifyList getApiMNotifyList() {
		return new ApiMNotifyList();
	}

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

	/**
	 * These four return types come from the com.daltetia.tzpz.proto.apis package, not
	 * com.daltetia.common.proto.apis. Only the imports tell them apart, since the names follow the
	 * same pattern.
	 */
	public static ApiMMyPhotoFrameList getApiMMyPhotoFrameList() {
		return new ApiMMyPhotoFrameList();
	}

	public static ApiMMyPhotoMark getApiMMyPhotoMark() {
		return new ApiMMyPhotoMark();
	}

	public static ApiMMyAddPhotoByFile getApiMMyAddPhotoByFile() {
		return new ApiMMyAddPhotoByFile();
	}

	public static ApiMAddPhotoByFile getApiMAddPhotoByFile() {
		return new ApiMAddPhotoByFile();
	}

	/**
	 * Adding a request type means adding its import and a method of this same shape; the return
	 * type names the class exactly, so callers need no cast.
	 */
	public static ApiMGetMobileMsg getApiMGetMobileMsg() {
		return new ApiMGetMobileMsg();
	}

	public static ApiMCheckMobileMsg getApiMCheckMobileMsg() {
		return new ApiMCheckMobileMsg();
	}

	public static ApiMRegist getApiMRegist() {
		return new ApiMRegist();
	}

	/**
	 * Like its neighbours, this calls only the constructor, so any setup the object needs before
	 * use is left to the caller.
	 */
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
	 * As with the other methods, any exception thrown by the constructor reaches the caller
	 * unchanged.
	 */
	public static ApiMGetBaseInfo getApiMGetBaseInfo() {
		return new ApiMGetBaseInfo();
	}
}
