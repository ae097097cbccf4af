// Stand-in for the framework's request builder base: keeps the caller's context, parent and reply
// method and stamps them on each UpdateOne it builds.
package com.mdx.framework.server.api;

import android.content.Context;

public class ApiUpdate {
    private String method;
    private Context context;
    private Object parent;

    public void setMethod(String method) {
        this.method = method;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setParent(Object parent) {
        this.parent = parent;
    }

    public String getMethod() {
        return method;
    }

    public Context getContext() {
        return context;
    }

    public Object getParent() {
        return parent;
    }

    public UpdateOne initUpdateOne(UpdateOne up) {
        up.callback = method;
        up.context = context;
        up.parent = parent;
        return up;
    }
}
