/*
 * Builds the request for the MMyPhotoFrameList call, which takes no parameters: get stores the
 * method, context and parent and wraps the call name in an UpdateOne, and load then submits that
 * single update through ApiManager.
 */
package com.daltetia.tzpz.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMMyPhotoFrameList extends ApiUpdate {

    /**
     * Takes no parameters: sends "MMyPhotoFrameList" with an empty parameter array.
     */
    public UpdateOne get(android.content.Context context, Object parent, String method) {
        setMethod(method);
        setContext(context);
        setParent(parent);
        UpdateOne updateOne = new UpdateOne("MMyPhotoFrameList", new String[][]{});
        return initUpdateOne(updateOne);
    }

    public UpdateOne load(android.content.Context context, Object parent, String method) {
        UpdateOne update = get(context, parent, method);
        // Reads context and parent back through the getters, so it depends on get having stored
        // them on the line above.
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }

    /**
     * Calls get with all nulls, so no context, parent or method is kept.
     */
    public ApiMMyPhotoFrameList set() {
        get(null, null, null);
        return this;
    }
}
