/*
 * Shows the neck stretch instructions with a Lottie animation and a plural text built for a count
 * of 10. Opening with any intent extras is logged to analytics as a notification entry.
 * updateAccessibilityDelegate picks delegate 4 or 5 by isAnimationPaused and is called from both
 * onCreate and onResume.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import aboutmenu.listeners.AccessibilityLabelDelegate;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import base.BaseActivity;

import click.ClickDispatcher;

import app.res.IdRes;
import app.res.LayoutRes;
import res.PluralsRes;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.e_2;

public class NeckStretchGuideActivity extends BaseActivity {
    public LottieAnimationView animationView;
    public boolean isAnimationPaused = false;

    private static final String TAG = "Zenith_NeckStretchGuideActivity";
    public static final int resultCodeNone = 0;


    @Override
    public final boolean onSupportNavigateUp() {
        // Up finishes directly; this screen keeps no state to save.
        finish();
        return true;
    }

    /**
     * Makes the view visible, then picks delegate 4 when paused and 5 otherwise; a missing view
     * throws inside the try and the exception is printed.
     */
    public final void updateAccessibilityDelegate() {
        try {
            animationView.setVisibility(View.VISIBLE);
            if (isAnimationPaused) {
                animationView.setAccessibilityDelegate(new AccessibilityLabelDelegate(4));
                return;
            }
            animationView.setAccessibilityDelegate(new AccessibilityLabelDelegate(5));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        e_2.s(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_neck_stretch_guide);

        Bundle bundle = getIntent().getExtras();
        animationView = findViewById(IdRes.lottie_animation);

        // new entry from notification
        if (bundle != null) {
            e_2.s(TAG, "NeckStretchGuideActivity by notification");
            SamsungAnalyticsUtil.sendEvent("SET151", "SET015", null, "a");
        }

        if (animationView != null) {
            animationView.setOnClickListener(new ClickDispatcher(28, this));
        }

        TextView neckStretchGuideText3 = findViewById(IdRes.text_neck_stretch_text3);
        // The count 10 both selects the plural form and fills its number placeholder.
        String textBuilder = getResources().getQuantityString(PluralsRes.how_to_stretch_guide_text4, 10, Integer.valueOf(10));
        neckStretchGuideText3.setText(new SpannableStringBuilder().append(textBuilder));

        // set up toolbar
        setToolbar((Toolbar) findViewById(IdRes.toolbar));

        updateAccessibilityDelegate();

    }

    @Override
    public final void onResume() {
        super.onResume();

        if (animationView != null) {
            // The flag reset and delegate refresh are skipped when the layout has no lottie view.
            animationView.e();
            isAnimationPaused = false;
            updateAccessibilityDelegate();
        }
    }
}
