/*
 * Shows the setting that toggles a double tap on the outside of the earbuds. The switch bar is
 * seeded from the shared EarBudsInfo held by the core service, and a dispatcher attached to the
 * bar handles later changes. A receiver registered in onCreate and removed in onDestroy listens
 * for the service's double-tap update broadcast. A Lottie animation illustrates the gesture, and
 * its accessibility label follows the isAnimationPaused flag, which onResume clears.
 */
package com.samsung.accessory.hearablemgr.module.aboutmenu;

import app.broadcast.MultiEventReceiver;

import app.res.IdRes;
import app.res.LayoutRes;


import com.samsung.accessory.hearablemgr.common.util.Util;
import aboutmenu.listeners.AccessibilityLabelDelegate;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import base.BaseActivity;

import app.receiver.TouchSwitchChangeDispatcher;

import widgets.ClickHandler;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import compat.ReceiverCompat;

import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.accessory.hearablemgr.Application;

public class DoubleTapSideActivity extends BaseActivity {

    public static final int DEFAULT_INDEX;

    public EarBudsInfo deviceSettings;

    public LottieAnimationView animationView;

    public boolean switchChanged = false;

    public boolean isAnimationPaused = false;

    public final MultiEventReceiver doubleTapReceiver = new MultiEventReceiver(12, this);

    public SeslSwitchBar switchBar;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Sends an analytics event for the up action before closing. The value returned is
        // whatever the superclass reports after finish().
        SamsungAnalyticsUtil.sendEvent("1000", "261", null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Forces the animation visible and swaps its accessibility delegate: label variant 0 while
     * paused and 1 while playing, so screen readers describe the current state. Any exception is
     * only printed, so a failure here never stops the caller.
     */
    public final void updateAccessibility() {
        try {
            this.animationView.setVisibility(0);
            if (this.isAnimationPaused) {
                this.animationView.setAccessibilityDelegate(new AccessibilityLabelDelegate(0));
            } else {
                this.animationView.setAccessibilityDelegate(new AccessibilityLabelDelegate(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Log.i("Zenith_DoubleTapSideActivity", "onCreate()");
        super.onCreate(bundle);
        setContentView(LayoutRes.activity_double_tap_side);
        EarBudsInfo deviceStatus = Application.coreService.getEarBudsInfo();
        this.deviceSettings = deviceStatus;
        setSupportActionBar((Toolbar) findViewById(IdRes.toolbar));
        this.switchBar = (SeslSwitchBar) findViewById(IdRes.switch_bar);
        this.animationView = (LottieAnimationView) findViewById(IdRes.lottie_animation);
        LottieAnimationView lottieAnimationView = this.animationView;
        if (lottieAnimationView != null) {
            lottieAnimationView.setOnClickListener(new ClickHandler(16, this));
        }
        // The stored value is applied first. It is then checked against the bar's inner state and
        // forced through setCheckedInternal if the two still differ, all before the dispatcher is
        // attached below.
        this.switchBar.setChecked(deviceStatus.outsideDoubleTap);
        boolean enabled = this.deviceSettings.outsideDoubleTap;
        if (this.switchBar.u.isChecked() != enabled) {
            this.switchBar.setCheckedInternal(enabled);
        }
        this.switchBar.a(new TouchSwitchChangeDispatcher(this, 1));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_OUTSIDE_DOUBLE_TAP_UPDATED");
    
        // Registration pairs with the unregisterReceiver call in onDestroy, which throws
        // IllegalArgumentException for a receiver that was never registered.
        ReceiverCompat.registerReceiver(this, this.doubleTapReceiver, intentFilter, null, 4);
        updateAccessibility();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(this.doubleTapReceiver);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With TalkBack on, the bar is made neither focusable nor clickable, and the reverse when
        // it is off. This is re-evaluated on every resume, so a TalkBack change made while the
        // screen was away applies on return.
        if (Util.isTalkBackEnabled()) {
            this.switchBar.setFocusable(false);
            this.switchBar.setClickable(false);
        } else {
            this.switchBar.setFocusable(true);
            this.switchBar.setClickable(true);
        }
    
    
        LottieAnimationView lottieAnimationView = this.animationView;
        if (lottieAnimationView != null) {
    
            // After e() is called on the view, the paused flag is cleared and the delegate
            // refreshed so the announced label matches the playing state.
            lottieAnimationView.e();
            this.isAnimationPaused = false;
            updateAccessibility();
        }
    }
}
