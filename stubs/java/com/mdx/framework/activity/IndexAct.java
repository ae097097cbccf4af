// Stand-in for the framework's activity that shows one MFragment full screen. The fragment's class
// comes from the "fragment" extra (Helper.startActivity) or from the activity's "fragment"
// meta-data in the manifest (the launcher).
package com.mdx.framework.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import com.mdx.framework.Frame;

public class IndexAct extends Activity {
    protected MFragment fragment;
    private final SparseArray<ResultListener> results = new SparseArray<>();

    public interface ResultListener {
        void onResult(int resultCode, Intent data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Frame.init(this);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(content(container));
        try {
            fragment = (MFragment) Class.forName(fragmentName()).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("no fragment for " + getComponentName(), e);
        }
        getFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();
    }

    /** The view that holds the fragment's container. */
    protected View content(FrameLayout container) {
        return container;
    }

    private String fragmentName() throws PackageManager.NameNotFoundException {
        String name = getIntent().getStringExtra("fragment");
        if (name != null) return name;
        ActivityInfo info = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
        return info.metaData.getString("fragment");
    }

    /** Starts intent and hands its result to listener. */
    public void startForResult(Intent intent, ResultListener listener) {
        int requestCode = 0x7000 + results.size();
        results.put(requestCode, listener);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultListener listener = results.get(requestCode);
        if (listener != null) {
            results.remove(requestCode);
            listener.onResult(resultCode, data);
        }
    }
}
