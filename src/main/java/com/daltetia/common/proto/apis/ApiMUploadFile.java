/*
 * get stores method, context and parent and builds an UpdateOne from an empty parameter array plus
 * the file object. load dispatches it through ApiManager.Load, and set calls get with nulls.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

/**
 * Builds "MUploadFile" requests. Only the file is sent, with no form fields.
 */
public class ApiMUploadFile extends ApiUpdate {

	public UpdateOne get(android.content.Context context, Object parent, java.lang.String method, Object file) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		// This is the three-argument UpdateOne constructor, the only one here that takes the file.
		UpdateOne up = new UpdateOne("MUploadFile", new String[0][], file);
		return initUpdateOne(up);
	}

	public UpdateOne load(android.content.Context context, Object parent, java.lang.String method, Object file) {
		UpdateOne up = get(context, parent, method, file);
		ApiManager.Load(getContext(), getParent(), up);
		return up;
	}

	public ApiMUploadFile set(Object file) {
		get(null, null, null, file);
		return this;
	}
}
