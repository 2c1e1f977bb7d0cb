/*
 * Base for tip pages that show a looping Lottie animation. onCreate builds the animation view and
 * gives it a click listener with code 2. Subclasses call setAnimationResource from setupContent to
 * load a resource and place the view in the shared image container. onResume clears
 * isAnimationPaused and refreshes the accessibility delegate, which is chosen by that flag.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual;

import oobe.TipsActionListener;

import tips.AnimationAccessibilityDelegate;
import tips.TipsBaseFragment;

import android.os.Bundle;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.accessory.hearablemgr.Application;

public abstract class TipsAnimationFragment extends TipsBaseFragment {
    public LottieAnimationView animationView;
    /**
     * updateAccessibilityDelegate picks delegate variant 0 when this is true and variant 1 when it
     * is false; onResume sets it back to false.
     */
    public boolean isAnimationPaused = false;

    @Override
    public final void onPause() {
        super.onPause();
        if (this.animationView != null) {
            this.animationView.a();
            // Progress is reset to 0, so the animation restarts from its first frame.
            this.animationView.setProgress(0);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.animationView != null) {
            this.animationView.e();
            this.isAnimationPaused = false;
            updateAccessibilityDelegate();
        }
    }

    public final void updateAccessibilityDelegate() {
        // Any exception is printed and swallowed, which leaves the previous delegate in place.
        try {
            this.animationView.setVisibility(View.VISIBLE);
            if (this.isAnimationPaused) {
                this.animationView.setAccessibilityDelegate(new AnimationAccessibilityDelegate(this, 0));
            } else {
                this.animationView.setAccessibilityDelegate(new AnimationAccessibilityDelegate(this, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setAnimationResource(int resid) {
        if (this.animationView != null) {
            this.animationView.setAnimation(resid);
            // A repeat count of -1 loops the animation indefinitely.
            this.animationView.setRepeatCount(-1);
            imageContainer.removeAllViews();
            imageContainer.addView(this.animationView);
            updateAccessibilityDelegate();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built with the application context rather than the host activity.
        this.animationView = new LottieAnimationView(Application.instance);
        
        this.animationView.setOnClickListener(new TipsActionListener(2,this));
    }
}
