/*
 * Full-screen splash screen: unless the activity was only brought back to the front, it fades the
 * loading image out over three seconds and then opens the camera screen. create sets the order:
 * inject and find views, then initEvent starts the animation. The animation's end listener
 * launches FrgCamera inside IndexAct and hands the current activity to F.closeActivity.
 */
package com.daltetia.tzpz.frg;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.tzpz.R;
import com.daltetia.tzpz.commons.F;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class FrgLoading extends BaseFrg {
    @InjectView(R.id.takePhoto)
    Button takePhoto;
    public MImageView loading_miv;

    @Override
    protected void create(Bundle savedInstanceState) {
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.frg_loading);
        Intent intent = getActivity().getIntent();
        // App already running and brought to front: skip the splash screen
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        } else {
            ButterKnife.inject(this, getContextView());
            initView();
            loaddata();
            initEvent();
        }
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {
        // Looks up takePhoto again after the ButterKnife injection; loading_miv is found only here
        // and must be set before initEvent animates it.
        takePhoto = (Button) findViewById(R.id.takePhoto);
        loading_miv = (MImageView) findViewById(R.id.loading_miv);
    }

    @Override
    public void loaddata() {

    }

    public void initEvent() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(3000);
        // Fades from alpha 1 to 0 over 3000 ms; setFillAfter keeps the image transparent after the
        // end instead of restoring it.
        alphaAnimation.setFillAfter(true);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Helper.startActivity(getContext(), FrgCamera.class, IndexAct.class);
                F.closeActivity(getActivity());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        loading_miv.startAnimation(alphaAnimation);
    }

    @Override
    protected void destroy() {
        super.destroy();
        // ButterKnife.reset sets the injected takePhoto field back to null.
        ButterKnife.reset(this);
    }
}
