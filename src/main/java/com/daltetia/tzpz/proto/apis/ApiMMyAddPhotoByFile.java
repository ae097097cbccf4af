/*
 * Builds upload requests named "MMyAddPhotoByFile" that carry a file plus eight text parameters
 * for frame, mark and caption styling, and hands them to ApiManager. Both get overloads first
 * store method, context and parent on the inherited ApiUpdate state, then wrap the parameters in
 * an UpdateOne and pass it through initUpdateOne. load calls get and only then reads getContext
 * and getParent, so that order must be kept. set calls get with null context, parent and method,
 * replacing earlier stored values, and returns this.
 */
package com.daltetia.tzpz.proto.apis;

import android.content.Context;

import com.mdx.framework.server.api.ApiManager;
import com.mdx.framework.server.api.ApiUpdate;
import com.mdx.framework.server.api.UpdateOne;

public class ApiMMyAddPhotoByFile extends ApiUpdate {

    public UpdateOne get(android.content.Context context, Object parent, String method, String frameId, String markId, String words, String wordsArea, String wordsColor, String wordsSize, String wordsAlpha, String size, Object file) {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // Each value is already a String and goes into the pair array unchanged, in the order
        // frameId, markId, words, wordsArea, wordsColor, wordsSize, wordsAlpha, size.
        UpdateOne updateOne = new UpdateOne("MMyAddPhotoByFile", new String[][]{new String[]{"frameId", frameId}, new String[]{"markId", markId}, new String[]{"words", words}, new String[]{"wordsArea", wordsArea}, new String[]{"wordsColor", wordsColor}, new String[]{"wordsSize", wordsSize}, new String[]{"wordsAlpha", wordsAlpha}, new String[]{"size", size}}, file);
        return initUpdateOne(updateOne);
    }

    public UpdateOne load(android.content.Context context, Object parent, String method, String frameId, String markId, String words, String wordsArea, String wordsColor, String wordsSize, String wordsAlpha, String size, Object file) {
        UpdateOne update = get(context, parent, method, frameId, markId, words, wordsArea, wordsColor, wordsSize, wordsAlpha, size, file);
        // The context and parent read here are the ones the get call above just stored.
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }

    public ApiMMyAddPhotoByFile set(String frameId, String markId, String words, String wordsArea, String wordsColor, String wordsSize, String wordsAlpha, String size, Object file) {
        get(null, null, null, frameId, markId, words, wordsArea, wordsColor, wordsSize, wordsAlpha, size, file);
        return this;
    }

    public UpdateOne get(android.content.Context context, Object parent, String method, Object file) {
        setMethod(method);
        setContext(context);
        setParent(parent);
        // With no parameter pairs, only the file goes with the request.
        UpdateOne updateOne = new UpdateOne("MMyAddPhotoByFile", new String[0][], file);
        return initUpdateOne(updateOne);
    }

    public UpdateOne load(android.content.Context context, Object parent, String method, Object file) {
        UpdateOne update = get(context, parent, method, file);
        ApiManager.Load(getContext(), getParent(), new UpdateOne[]{update});
        return update;
    }

    public ApiMMyAddPhotoByFile set(Object file) {
        get(null, null, null, file);
        return this;
    }
}
