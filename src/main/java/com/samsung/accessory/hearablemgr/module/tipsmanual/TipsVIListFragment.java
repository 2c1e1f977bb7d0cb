/*
 * Base for tip pages built around an AnimationView. y creates the view with a click listener, F
 * plays it, and G stops it and restores the idle accessibility text. setAnimationDescription picks
 * the accessibility delegate mode from the view's isPlaying flag.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual;

import oobe.ActionClickListener;

import tips.TipsBaseFragment;
import tips.TextAccessibilityDelegate;

import app.res.StringRes;

import animation.AnimationView;

import android.os.Bundle;
import android.view.View;

import com.samsung.accessory.hearablemgr.Application;

public abstract class TipsVIListFragment extends TipsBaseFragment {
    public AnimationView animationView;

    @Override
    public final void G() {
        super.G();
        AnimationView view = animationView;

        if (view != null) {
            view.stopAnimation();
            // Cleared before the description is reset, so the delegate below is built for the
            // stopped state.
            animationView.isPlaying = false;
            setAnimationDescription(Application.instance.getString(StringRes.animation_settings_touchpad_desc));
        }
    }

    @Override
    public void F() {
        super.F();
        AnimationView v = animationView;
        if (v != null) {
            v.playAnimation();
        }
    }

    public final void setAnimationDescription(String description) {
        // Any exception is printed and ignored, including a null animationView before y has run.
        try {
            animationView.setVisibility(View.VISIBLE);
            if (animationView.isPlaying) {
                animationView.setAccessibilityDelegate(new TextAccessibilityDelegate(description, 0));
            } else {
                animationView.setAccessibilityDelegate(new TextAccessibilityDelegate(description, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void y(Bundle savedInstanceState) {
        super.y(savedInstanceState);
        animationView = new AnimationView(g());
        animationView.setOnClickListener(new ActionClickListener(9, this));
    }
}
