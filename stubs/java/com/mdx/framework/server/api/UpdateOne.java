// Stand-in for the framework's request: the server method, its parameters, an optional file, and
// the parent method that takes the reply.
package com.mdx.framework.server.api;

import android.content.Context;

public class UpdateOne {
    private final String method;
    private final String[][] params;
    private final Object file;
    String callback;
    Context context;
    Object parent;

    public UpdateOne(String method, String[][] params) {
        this(method, params, null);
    }

    public UpdateOne(String method, String[][] params, Object file) {
        this.method = method;
        this.params = params;
        this.file = file;
    }

    public String getMethod() {
        return method;
    }

    public String[][] getParams() {
        return params;
    }

    public Object getFile() {
        return file;
    }

    public String getCallback() {
        return callback;
    }
}
