/*
 * get stores method, context and parent, then packs account, password, device and cid as
 * name-value pairs into an UpdateOne run through initUpdateOne. load dispatches it through
 * ApiManager.Load, and set calls get with nulls, returning this.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * Builds "MLogin" requests. The callback named by method receives the reply.
 */
public class ApiMLogin extends ApiUpdate {

	public UpdateOne get(android.content.Context context, Object parent, java.lang.String method, String account, String password, String device, String cid) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne up = new UpdateOne("MLogin", new String[][] {{ "account", account }, { "password", password }, { "device", device }, { "cid", cid } });
		return initUpdateOne(up);
	}

	public UpdateOne load(android.content.Context context, Object parent, java.lang.String method, String account, String password, String device, String cid) {
		UpdateOne up = get(context, parent, method, account, password, device, cid);
		// getContext and getParent return what get just stored, so get must come first.
		ApiManager.Load(getContext(), getParent(), up);
		return up;
	}

	public ApiMLogin set(String account, String password, String device, String cid) {
		get(null, null, null, account, password, device, cid);
		return this;
	}
}
