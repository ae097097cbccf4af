/*
 * get stores method, context and parent, then packs phone and type as name-value pairs into an
 * UpdateOne. load passes that UpdateOne to ApiManager.Load, and set calls get with nulls for
 * chaining.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

/**
 * Builds "MGetMobileMsg" requests. type is sent as a string via Util.number2String.
 */
public class ApiMGetMobileMsg extends ApiUpdate {

	public UpdateOne get(android.content.Context context, Object parent, java.lang.String method, String phone, Double type) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// Every parameter goes out as a string, so the Double is converted before packing.
		UpdateOne up = new UpdateOne("MGetMobileMsg", new String[][] {{ "phone", phone }, { "type", Util.number2String(type) } });
		return initUpdateOne(up);
	}

	public UpdateOne load(android.content.Context context, Object parent, java.lang.String method, String phone, Double type) {
		UpdateOne up = get(context, parent, method, phone, type);
		ApiManager.Load(getContext(), getParent(), up);
		return up;
	}

	public ApiMGetMobileMsg set(String phone, Double type) {
		get(null, null, null, phone, type);
		return this;
	}
}
