/*
 * get records method, context and parent on the ApiUpdate and packs the four fields as name-value
 * pairs into an UpdateOne passed through initUpdateOne. load sends that result to ApiManager.Load.
 * set calls get with nulls and returns this.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * Builds "MForgetPassword" requests.
 */
public class ApiMForgetPassword extends ApiUpdate {

	public UpdateOne get(android.content.Context context, Object parent, java.lang.String method, String phone, String code, String password, String device) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne up = new UpdateOne("MForgetPassword", new String[][] {{ "phone", phone }, { "code", code }, { "password", password }, { "device", device } });
		return initUpdateOne(up);
	}

	public UpdateOne load(android.content.Context context, Object parent, java.lang.String method, String phone, String code, String password, String device) {
		UpdateOne up = get(context, parent, method, phone, code, password, device);
		// getContext and getParent read back what get just stored, so get must run first.
		ApiManager.Load(getContext(), getParent(), up);
		return up;
	}

	public ApiMForgetPassword set(String phone, String code, String password, String device) {
		get(null, null, null, phone, code, password, device);
		return this;
	}
}
