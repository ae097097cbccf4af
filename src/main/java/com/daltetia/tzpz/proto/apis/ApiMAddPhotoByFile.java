/*
 * Builds upload requests named "MAddPhotoByFile" that carry a file plus frameId, markId and a
 * numeric words value, and hands them to ApiManager. Each get stores method, context and parent on
 * the inherited ApiUpdate state, then wraps the parameters in an UpdateOne and passes it through
 * initUpdateOne. load calls get first and then reads getContext and getParent back, so it relies
 * on that order. set runs get with null context, parent and method, overwriting any values stored
 * earlier, and returns this for chaining.
 */
package com.daltetia.tzpz.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;
import com.mdx.framework.utility.Util;

public class ApiMAddPhotoByFile extends ApiUpdate {

    public UpdateOne get(android.content.Context context, Object parent, String method, String frameId, String markId, Double words, Object file) {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // Parameters travel as name/value string pairs, so words is turned into text with
        // Util.number2String first.
        UpdateOne updateOne = new UpdateOne("MAddPhotoByFile", new String[][]{new String[]{"frameId", frameId}, new String[]{"markId", markId}, new String[]{"words", Util.number2String(words)}}, file);
        return initUpdateOne(updateOne);
    }

    public UpdateOne load(android.content.Context context, Object parent, String method, String frameId, String markId, Double words, Object file) {
        UpdateOne update = get(context, parent, method, frameId, markId, words, file);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }

    public ApiMAddPhotoByFile set(String frameId, String markId, Double words, Object file) {
        get(null, null, null, frameId, markId, words, file);
        return this;
    }

    public UpdateOne get(android.content.Context context, Object parent, String method, Object file) {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // An empty parameter array means this variant sends only the file.
        UpdateOne updateOne = new UpdateOne("MAddPhotoByFile", new String[0][], file);
        return initUpdateOne(updateOne);
    }

    public UpdateOne load(android.content.Context context, Object parent, String method, Object file) {
        UpdateOne update = get(context, parent, method, file);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }

    /**
     * Calls get only to record the file; context, parent and method are left null.
     */
    public ApiMAddPhotoByFile set(Object file) {
        get(null, null, null, file);
        return this;
    }
}
