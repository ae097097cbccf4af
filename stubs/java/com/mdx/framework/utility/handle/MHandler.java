// Stand-in for the framework's fragment handler: delivers messages to one fragment on the main
// thread and closes it.
package com.mdx.framework.utility.handle;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mdx.framework.activity.MFragment;

public class MHandler extends Handler {
    private final MFragment fragment;

    public MHandler(MFragment fragment) {
        super(Looper.getMainLooper());
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (fragment.getActivity() != null) fragment.disposeMsg(msg.what, msg.obj);
    }

    /** A child fragment is removed from its parent; a screen's fragment closes its activity. */
    public void close() {
        if (fragment.getParentFragment() != null) {
            fragment.getParentFragment().getChildFragmentManager().beginTransaction().remove(fragment).commit();
        } else {
            fragment.finish();
        }
    }
}
