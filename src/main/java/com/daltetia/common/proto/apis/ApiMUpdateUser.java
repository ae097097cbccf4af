/*
 * Builds and sends user-profile updates named "MUpdateUser" through ApiUpdate. get stores the
 * method, context and parent on this object, wraps the profile fields as name/value pairs in an
 * UpdateOne and passes it through initUpdateOne. load calls get, then submits the request with
 * ApiManager.Load using the stored context and parent, while set only prepares it and returns
 * this. A second overload set builds the same request with no fields.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMUpdateUser extends ApiUpdate {

	/**
	 * Seven pairs are built, and each key spells its parameter name exactly.
	 */
	public UpdateOne get(android.content.Context context, Object parent, java.lang.String method, String nickName, String headImg, String firmName, String firmAddress, String firmContact, String firmTel, String inviteCode) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne up = new UpdateOne("MUpdateUser", new String[][] {{ "nickName", nickName }, { "headImg", headImg }, { "firmName", firmName }, { "firmAddress", firmAddress }, { "firmContact", firmContact }, { "firmTel", firmTel }, { "inviteCode", inviteCode } });
		return initUpdateOne(up);
	}
	
	/**
	 * Calls get before ApiManager.Load so that getContext and getParent return this call's values.
	 */
	public UpdateOne load(android.content.Context context, Object parent, java.lang.String method, String nickName, String headImg, String firmName, String firmAddress, String firmContact, String firmTel, String inviteCode) {
		UpdateOne up = get(context, parent, method, nickName, headImg, firmName, firmAddress, firmContact, firmTel, inviteCode);
		ApiManager.Load(getContext(), getParent(), up);
		return up;
	}
	
	public ApiMUpdateUser set(String nickName, String headImg, String firmName, String firmAddress, String firmContact, String firmTel, String inviteCode) {
		get(null, null, null, nickName, headImg, firmName, firmAddress, firmContact, firmTel, inviteCode);
		return this;
	}

	/**
	 * The pair array is empty, so the request carries only its name and no profile fields.
	 */
	public UpdateOne get(android.content.Context context, Object parent, java.lang.String method) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne up = new UpdateOne("MUpdateUser", new String[][] {  });
		return initUpdateOne(up);
	}
	
	public UpdateOne load(android.content.Context context, Object parent, java.lang.String method) {
		UpdateOne up = get(context, parent, method);
		ApiManager.Load(getContext(), getParent(), up);
		return up;
	}
	
	/**
	 * Nulls method, context and parent, discards the built request and returns this for chaining.
	 */
	public ApiMUpdateUser set() {
		get(null, null, null);
		return this;
	}
}
