/*
 * get stores method, context and parent and wraps an empty parameter array in an UpdateOne. load
 * sends it through ApiManager.Load.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * Builds "MGetBaseInfo" requests, which carry no parameters.
 */
public class ApiMGetBaseInfo extends ApiUpdate {

	public UpdateOne get(android.content.Context context, Object parent, java.lang.String method) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne up = new UpdateOne("MGetBaseInfo", new String[][] {  });
		return initUpdateOne(up);
	}

	public UpdateOne load(android.content.Context context, Object parent, java.lang.String method) {
		UpdateOne up = get(context, parent, method);
		// The context and parent used here are the ones get has just set.
		ApiManager.Load(getContext(), getParent(), up);
		return up;
	}

	public ApiMGetBaseInfo set() {
		get(null, null, null);
		return this;
	}
}
