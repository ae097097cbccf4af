// Stand-in for the framework's activity that shows an ActionBar above its MFragment; the fragment
// fills the bar in setActionBar.
package com.mdx.framework.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mdx.framework.widget.ActionBar;

public class TitleAct extends IndexAct {
    private ActionBar actionBar;

    /** The fragment's view exists from here on. */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        fragment.setActionBar(actionBar, this);
    }

    @Override
    protected View content(FrameLayout container) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        actionBar = new ActionBar(this);
        layout.addView(actionBar, new LinearLayout.LayoutParams(-1, -2));
        layout.addView(container, new LinearLayout.LayoutParams(-1, 0, 1));
        return layout;
    }
}
