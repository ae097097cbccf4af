/*
 * Compound title bar that inflates a layout with a back button and a title into this LinearLayout,
 * binds them with ButterKnife, and offers methods to set or read the title and to make the back
 * button close the host activity. Binding is skipped in the layout editor, so the bound views stay
 * null there.
 */
package com.daltetia.tzpz.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mdx.framework.utility.Helper;
import com.daltetia.tzpz.R;

public class AppBar extends LinearLayout{

    public AppBar(Context context) {
        super(context);
        if (!isInEditMode()){
            init(context);
        }
    }

    public AppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            init(context);
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public AppBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()){
            init(context);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AppBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (!isInEditMode()){
            init(context);
        }
    }

    private void init(Context context){
        // Inflating with this view as root attaches the layout's views to the bar, and injection
        // must follow so that the three fields below resolve against them.
        View view = LayoutInflater.from(context).inflate(R.layout.app_bar, this);
        ButterKnife.inject(this, view);
    }

    @InjectView(R.id.appBar_llayout)RelativeLayout mAppBarLlayout;
    @InjectView(R.id.appBar_back)ImageButton mAppBarBack;
    @InjectView(R.id.appBar_title)TextView mAppBarTitle;

    /**
     * Clears the injected view fields once the children are detached, so the bar no longer holds
     * references to views that have left it.
     */
    @Override
    protected void detachAllViewsFromParent() {
        super.detachAllViewsFromParent();
        ButterKnife.reset(this);
    }


    /**
     * Clicking the back button hides the soft keyboard, then finishes the given activity.
     */
    public void AppBarBack(final Activity act){
        // Call only after construction outside edit mode, because mAppBarBack is null otherwise;
        // the click closes the keyboard against this bar's root view before finishing act.
        mAppBarBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Helper.closeSoftKey(act, getRootView());
                act.finish();
            }
        });
    }

    public void setTitle(CharSequence title) {
        mAppBarTitle.setText(title);
    }

    public String getTitle() {
        return mAppBarTitle.getText().toString();
    }
}
