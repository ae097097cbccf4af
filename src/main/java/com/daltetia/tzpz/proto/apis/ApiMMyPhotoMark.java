/*
 * Builds a "MMyPhotoMark" request with one numeric type parameter and no file, and loads it
 * through ApiManager. load depends on get having stored context and parent first, while set
 * records the parameter with those values null and returns this.
 */
package com.daltetia.tzpz.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMMyPhotoMark extends ApiUpdate {

    public UpdateOne get(android.content.Context context, Object parent, String method, Double type) {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // type becomes text via Util.number2String; this UpdateOne constructor takes no file
        // argument.
        UpdateOne updateOne = new UpdateOne("MMyPhotoMark", new String[][]{new String[]{"type", Util.number2String(type)}});
        return initUpdateOne(updateOne);
    }

    public UpdateOne load(android.content.Context context, Object parent, String method, Double type) {
        UpdateOne update = get(context, parent, method, type);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }

    public ApiMMyPhotoMark set(Double type) {
        get(null, null, null, type);
        return this;
    }
}
