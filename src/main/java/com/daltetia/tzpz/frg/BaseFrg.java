/*
 * Shared base for the app's fragments: it gives subclasses empty click and data-loading hooks and
 * replaces the action bar's contents with an AppBar they reach through mAppBar.
 */
package com.daltetia.tzpz.frg;

import android.content.Context;
import android.view.View;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.tzpz.widget.AppBar;

public abstract class BaseFrg extends MFragment implements View.OnClickListener {
    /**
     * Assigned only in setActionBar; subclasses such as FrgLogin call super.setActionBar before
     * using it.
     */
    AppBar mAppBar;

    @Override
    public void onClick(View v) {

    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {

    }

    public void loaddata() {

    }

    private void initEvent() {

    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        actionBar.removeAllViews();
        mAppBar = new AppBar(getContext());
        actionBar.addView(mAppBar);
        mAppBar.AppBarBack(getActivity());
    }

}
