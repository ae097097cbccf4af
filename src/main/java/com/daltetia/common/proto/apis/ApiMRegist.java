/*
 * Builds and sends registration requests named "MRegist" through the framework's ApiUpdate
 * machinery. Each get overload records the method, context and parent on this object, packs its
 * arguments into name/value pairs of an UpdateOne and returns it after initUpdateOne. Each load
 * calls the matching get and then hands the result to ApiManager.Load, using the context and
 * parent that get just stored. There are two overloads: the six-field one also sends recommedCode
 * and cid, and the four-field one sends only phone, code, password and device.
 */
package com.daltetia.common.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMRegist extends ApiUpdate {

	/**
	 * Pair order follows the parameter order. get only prepares the request, so nothing is sent
	 * until load or the framework runs it.
	 */
	public UpdateOne get(android.content.Context context, Object parent, java.lang.String method, String phone, String code, String password, String device, String recommedCode, String cid) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne up = new UpdateOne("MRegist", new String[][] {{ "phone", phone }, { "code", code }, { "password", password }, { "device", device }, { "recommedCode", recommedCode }, { "cid", cid } });
		return initUpdateOne(up);
	}
	
	/**
	 * get must run first because ApiManager.Load reads the context and parent that get stored on
	 * this object.
	 */
	public UpdateOne load(android.content.Context context, Object parent, java.lang.String method, String phone, String code, String password, String device, String recommedCode, String cid) {
		UpdateOne up = get(context, parent, method, phone, code, password, device, recommedCode, cid);
		ApiManager.Load(getContext(), getParent(), up);
		return up;
	}
	
	/**
	 * Clears method, context and parent to null and drops the built UpdateOne, returning this so
	 * calls can be chained.
	 */
	public ApiMRegist set(String phone, String code, String password, String device, String recommedCode, String cid) {
		get(null, null, null, phone, code, password, device, recommedCode, cid);
		return this;
	}

	/**
	 * The value of device2 is sent under the key "device", the same key the longer overload uses.
	 */
	public UpdateOne get(android.content.Context context, Object parent, java.lang.String method, String phone, String code, String password, String device2) {
		setMethod(method);
		setContext(context);
		setParent(parent);
		UpdateOne up = new UpdateOne("MRegist", new String[][] {{ "phone", phone }, { "code", code }, { "password", password }, { "device", device2 } });
		return initUpdateOne(up);
	}
	
	public UpdateOne load(android.content.Context context, Object parent, java.lang.String method, String phone, String code, String password, String device2) {
		UpdateOne up = get(context, parent, method, phone, code, password, device2);
		ApiManager.Load(getContext(), getParent(), up);
		return up;
	}
	
	public ApiMRegist set(String phone, String code, String password, String device2) {
		get(null, null, null, phone, code, password, device2);
		return this;
	}
}
