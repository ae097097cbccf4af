// Stand-in for the framework's fragment base: a screen's content, registered in Frame.HANDLES
// under its class's simple name (or the id given to setId) for the messages of disposeMsg.
package com.mdx.framework.activity;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mdx.framework.Frame;
import com.mdx.framework.utility.handle.MHandler;
import com.mdx.framework.widget.ActionBar;

public abstract class MFragment extends Fragment {
    /** Set by screens while they wait for a reply; the stand-in shows no loading dialog. */
    public boolean LoadingShow = false;
    private final MHandler handler = new MHandler(this);
    private String id;
    private FrameLayout contentView;

    protected abstract void create(Bundle savedInstanceState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setId(getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = new FrameLayout(getActivity());
        create(savedInstanceState);
        return contentView;
    }

    @Override
    public void onDestroy() {
        Frame.HANDLES.remove(id, handler);
        destroy();
        super.onDestroy();
    }

    protected void destroy() {
    }

    public void setId(String id) {
        if (this.id != null) Frame.HANDLES.remove(this.id, handler);
        this.id = id;
        Frame.HANDLES.add(id, handler);
    }

    public void setContentView(int layout) {
        contentView.removeAllViews();
        LayoutInflater.from(getActivity()).inflate(layout, contentView, true);
    }

    public View getContextView() {
        return contentView;
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void finish() {
        if (getActivity() != null) getActivity().finish();
    }

    public void disposeMsg(int what, Object obj) {
    }

    /** Called by TitleAct once the fragment's view exists. */
    public void setActionBar(ActionBar actionBar, Context context) {
    }
}
