// Stand-in for the framework's reply: the server's error code and message, and the decoded message.
package com.mdx.framework.server.api;

public class Son {
    private final int error;
    private final String msg;
    private final Object build;

    public Son(int error, String msg, Object build) {
        this.error = error;
        this.msg = msg;
        this.build = build;
    }

    public int getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public Object getBuild() {
        return build;
    }
}
