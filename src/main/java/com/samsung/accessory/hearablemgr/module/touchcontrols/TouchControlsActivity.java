/*
 * Shows and edits the earbuds' touch-control settings: a master switch plus switches for tap,
 * double tap, triple tap, touch and hold, and two call gestures. All state lives in the
 * EarBudsInfo object fetched from the core service in onCreate. The switches are set from that
 * object, and setTouchOptionEnabled writes back into it and, unless isUpdatingFromService is set,
 * sends a MsgLockTouchpad carrying all seven flags. onCreate binds views, listeners and a receiver
 * for four core-service actions. onResume re-syncs switches, touch-and-hold texts and colours, and
 * adapts switch focus for TalkBack; onDestroy unregisters the receiver.
 */
package com.samsung.accessory.hearablemgr.module.touchcontrols;

import app.broadcast.MultiEventReceiver;

import launcher.AmbientVolumeLauncher;

import app.receiver.TouchSwitchToggleClickListener;
import app.receiver.SettingsClickListener;
import app.receiver.TouchSwitchChangeDispatcher;
import app.receiver.TouchSwitchCheckedListener;
import app.receiver.LoggingClickListener;

import com.samsung.accessory.hearablemgr.core.service.message.MsgLockTouchpad;

import app.res.ColorRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import app.prefs.BaseScreen;


import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import app.bluetooth.helper.TouchExpansion;

import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import base.BaseActivity;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import app.setupwizard.MessageTask;
import app.log.Logger2;
import app.system.CommonUtils2;
import strings.StringUtil;
import compat.ReceiverCompat;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.ui.FocusBlockLayout;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public class TouchControlsActivity extends BaseActivity {
    /**
     * Matches no case in setTouchOptionEnabled's switch, which handles codes 1 to 6.
     */
    public static final int NO_OPTION = 0;

    /**
     * Master switch; its checked state mirrors earBudsInfo.touchControls, and its value also
     * enables or disables the three option lists in onCreate.
     */
    public SeslSwitchBar switchBar;

    /**
     * Each gesture switch mirrors one boolean of earBudsInfo; it is set once in onCreate and again
     * by updateSwitches on every resume.
     */
    public SwitchCompat switchTap;
    public SwitchCompat switchDoubleTap;
    public SwitchCompat switchTripleTap;

    /**
     * Holds touchAndHoldDescLayout as its view only while touch and hold is on, and null
     * otherwise, as set in updateTouchAndHoldSubText.
     */
    public FocusBlockLayout focusBlockLayout;
    public LinearLayout touchAndHoldDescLayout;
    /**
     * Left and right texts naming the touch-and-hold option of each bud; their colour depends on
     * touchControls and each bud's battery level.
     */
    public TextView touchAndHoldSubText1;
    public TextView touchAndHoldSubText2;
    public SwitchCompat switchTouchAndHold;

    public SwitchCompat switchForCallsDoubleTap;
    public SwitchCompat switchForCallsTouchAndHold;

    /**
     * Assigned in onCreate before any view is bound; every other method dereferences it, so none
     * of them may run before onCreate.
     */
    public EarBudsInfo earBudsInfo;

    /**
     * Cleared in onCreate and set in onResume the first time a search intent is handled, so the
     * delayed task is posted at most once per activity instance.
     */
    public boolean searchIntentHandled = false;

    /**
     * While true, setTouchOptionEnabled still changes the flags but sends no MsgLockTouchpad to
     * the earbuds.
     */
    public boolean isUpdatingFromService = false;

    /**
     * Registered in onCreate for four core-service actions and unregistered in onDestroy.
     */
    public final MultiEventReceiver statusReceiver = new MultiEventReceiver(4, this);

    // Refuses to turn off the last enabled option and shows a toast instead; returns true in that case.
    public static boolean setTouchOptionEnabled(TouchControlsActivity activity, boolean enabled, int option) {
        // Starts true and is cleared only once the change has actually been applied.
        boolean toastShown = true;
        int callSwitchCount = (activity.earBudsInfo.forCallsDoubleTapOn ? 1 : 0) + (activity.earBudsInfo.forCallsTouchAndHoldOn ? 1 : 0);
        // Sums the six gesture flags; touchControls is not counted. Example: only tapOn is true,
        // so the sum is 1; turning tap off shows the snackbar, leaves every flag unchanged and
        // returns true. Turning a switch on is always allowed, even when the sum is 0.
        if (((activity.earBudsInfo.tapOn ? 1 : 0) + (activity.earBudsInfo.doubleTapOn ? 1 : 0) + (activity.earBudsInfo.tripleTapOn ? 1 : 0) + (activity.earBudsInfo.touchAndHoldOn ? 1 : 0) + callSwitchCount) <= 1 && !enabled) {
            CommonUtils2.showSnackbar(activity, Application.instance.getString(StringRes.touch_controls_options_toast));
        } else {
            // Codes 1 to 6 map to the six gesture flags; any other code changes no flag but still
            // reaches the send step below.
            switch (option) {
                case 1:
                    activity.earBudsInfo.tapOn = enabled;
                    break;
                case 2:
                    activity.earBudsInfo.doubleTapOn = enabled;
                    break;
                case 3:
                    activity.earBudsInfo.tripleTapOn = enabled;
                    break;
                case 4:
                    activity.earBudsInfo.touchAndHoldOn = enabled;
                    break;
                case 5:
                    activity.earBudsInfo.forCallsDoubleTapOn = enabled;
                    break;
                case 6:
                    activity.earBudsInfo.forCallsTouchAndHoldOn = enabled;
                    break;
            }
            // The message carries the master flag and all six gesture flags, the full current
            // state rather than only the changed one.
            if (!activity.isUpdatingFromService) {
                Application.coreService.sendSppMessage(new MsgLockTouchpad(activity.earBudsInfo.touchControls, activity.earBudsInfo.tapOn, activity.earBudsInfo.doubleTapOn, activity.earBudsInfo.tripleTapOn, activity.earBudsInfo.touchAndHoldOn, activity.earBudsInfo.forCallsDoubleTapOn, activity.earBudsInfo.forCallsTouchAndHoldOn));
            }
            // False tells the caller the requested state was applied.
            toastShown = false;
        }
        return toastShown;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // The analytics event is sent before finishing; the result of the superclass call is still
        // returned.
        SamsungAnalyticsUtil.sendEvent("1000", null, null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * With touch controls on, each side is drawn in the normal colour only when that bud's battery
     * is above zero. Example: batteryL 0 and batteryR 55 give a dim left text and a normal right
     * one. With touch controls off, both texts are dim.
     */
    public final void setTouchAndHoldSubTextColor() {
        e_2.s("Zenith_TouchControlsActivity", "setTouchAndHoldSubTextColor() : ");
        if (this.earBudsInfo.touchControls) {
            this.touchAndHoldSubText1.setTextColor(ReceiverCompat.getColor(Application.instance, this.earBudsInfo.batteryL > 0 ? ColorRes.color_primary_dark : ColorRes.color_primary_dark_dim));
            this.touchAndHoldSubText2.setTextColor(ReceiverCompat.getColor(Application.instance, this.earBudsInfo.batteryR > 0 ? ColorRes.color_primary_dark : ColorRes.color_primary_dark_dim));
            return;
        }
        this.touchAndHoldSubText1.setTextColor(ReceiverCompat.getColor(Application.instance, ColorRes.color_primary_dark_dim));
        this.touchAndHoldSubText2.setTextColor(ReceiverCompat.getColor(Application.instance, ColorRes.color_primary_dark_dim));
    }

    /**
     * Option values are read from a fresh getEarBudsInfo() call, not from this.earBudsInfo. Each
     * side runs the same chain: a reported 0 falls back to the touchpad preference with default 2,
     * and a result of 6 is replaced by the "other" preference with default 6. Example: left
     * reports 0 and the stored preference is 6, so the other-left preference is used.
     */
    public final void updateTouchAndHoldSubText() {
        Log.i("Zenith_TouchControlsActivity", "updateTouchAndHoldSubText " + this.earBudsInfo.touchAndHoldOn);
        // Fall back to the stored preferences when no option or the "other" option is reported.
        int leftOption = Application.coreService.getEarBudsInfo().touchpadOptionLeft;
        if (leftOption == 0) {
            leftOption = BaseScreen.getIntPreferenceOrDefault(2, "preference_touchpad.touchpad_option_left");
        }
        if (leftOption == 6) {
            leftOption = BaseScreen.getIntPreferenceOrDefault(6, "preference_touch_option_other_left");
        }
        int rightOption2 = Application.coreService.getEarBudsInfo().touchpadOptionRight;
        if (rightOption2 == 0) {
            rightOption2 = BaseScreen.getIntPreferenceOrDefault(2, "preference_touchpad.touchpad_option_right");
        }
        // Same fallback chain as the left side, written as one conditional for the second step.
        int rightOption = rightOption2 == 6 ? BaseScreen.getIntPreferenceOrDefault(6, "preference_touch_option_other_right") : rightOption2;
        TextView textView = this.touchAndHoldSubText1;
        Object[] objArr = new Object[1];
        Context context = Application.instance;
        // getOptionName receives 0 for the left text and 1 for the right text, and the result
        // fills the single format argument of each string.
        objArr[0] = TouchAndHoldActivity.getOptionName(context, 0, leftOption);
        textView.setText(context.getString(StringRes.touch_and_hold_option_left, objArr));
        TextView textView2 = this.touchAndHoldSubText2;
        Object[] objArr2 = new Object[1];
        Context context2 = Application.instance;
        objArr2[0] = TouchAndHoldActivity.getOptionName(context2, 1, rightOption);
        textView2.setText(context2.getString(StringRes.touch_and_hold_option_right, objArr2));
        // The description layout is handed to focusBlockLayout only while touch and hold is on.
        this.focusBlockLayout.setView(this.earBudsInfo.touchAndHoldOn ? this.touchAndHoldDescLayout : null);
    }

    /**
     * setChecked on a CompoundButton notifies its OnCheckedChangeListener when the state changes,
     * so after onCreate has bound listeners these calls can reach them.
     */
    public final void updateSwitches() {
        this.switchBar.setChecked(this.earBudsInfo.touchControls);
        this.switchTap.setChecked(this.earBudsInfo.tapOn);
        this.switchDoubleTap.setChecked(this.earBudsInfo.doubleTapOn);
        this.switchTripleTap.setChecked(this.earBudsInfo.tripleTapOn);
        this.switchTouchAndHold.setChecked(this.earBudsInfo.touchAndHoldOn);
        this.switchForCallsDoubleTap.setChecked(this.earBudsInfo.forCallsDoubleTapOn);
        this.switchForCallsTouchAndHold.setChecked(this.earBudsInfo.forCallsTouchAndHoldOn);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Zenith_TouchControlsActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_touch_controls);
        // Must come before every read of earBudsInfo below.
        this.earBudsInfo = Application.coreService.getEarBudsInfo();
        Toolbar toolbar = (Toolbar) findViewById(IdRes.toolbar);
        setSupportActionBar(toolbar);
        this.switchBar = (SeslSwitchBar) findViewById(IdRes.switch_bar);
        // Setting the checked state before attaching the dispatcher keeps the initial value from
        // reaching the new listener; the gesture switches below follow the same order.
        this.switchBar.setChecked(this.earBudsInfo.touchControls);
        this.switchBar.a(new TouchSwitchChangeDispatcher(this, 0));
        // Used only for the log line: total enabled switches and the count of call switches.
        int switchCount = (this.earBudsInfo.forCallsDoubleTapOn ? 1 : 0) + (this.earBudsInfo.forCallsTouchAndHoldOn ? 1 : 0);
        StringBuilder builder = new StringBuilder("countOfEnabledSwitch : ");
        Logger2.appendAndLog(builder.append((this.earBudsInfo.tapOn ? 1 : 0) + (this.earBudsInfo.doubleTapOn ? 1 : 0) + (this.earBudsInfo.tripleTapOn ? 1 : 0) + (this.earBudsInfo.touchAndHoldOn ? 1 : 0) + switchCount)
                .append(", countOfEnabledCallSwitch : "), switchCount, "Zenith_TouchControlsActivity");
        // Both lists, and the calls list further down, are enabled or disabled together with their
        // children according to the master flag.
        View mainLayout = findViewById(IdRes.visible_layout_tap_list);
        UiUtil.setEnabledWithChildren(mainLayout, this.earBudsInfo.touchControls);
        View mainLayout2 = findViewById(IdRes.visible_layout_touch_and_hold_list);
        UiUtil.setEnabledWithChildren(mainLayout2, this.earBudsInfo.touchControls);

        this.switchTap = (SwitchCompat) findViewById(IdRes.switch_tap);
        this.switchTap.setChecked(this.earBudsInfo.tapOn);
        // Each gesture has two entry points: the switch's checked listener and a click listener on
        // its row layout.
        this.switchTap.setOnCheckedChangeListener(new TouchSwitchCheckedListener(this, 2));
        findViewById(IdRes.visible_layout_tap).setOnClickListener(new TouchSwitchToggleClickListener(this, 3));
        this.switchDoubleTap = (SwitchCompat) findViewById(IdRes.switch_double_tap);
        this.switchDoubleTap.setChecked(this.earBudsInfo.doubleTapOn);
        this.switchDoubleTap.setOnCheckedChangeListener(new TouchSwitchCheckedListener(this, 3));
        findViewById(IdRes.visible_layout_double_tap).setOnClickListener(new TouchSwitchToggleClickListener(this, 4));
        this.switchTripleTap = (SwitchCompat) findViewById(IdRes.switch_triple_tap);
        this.switchTripleTap.setChecked(this.earBudsInfo.tripleTapOn);
        this.switchTripleTap.setOnCheckedChangeListener(new TouchSwitchCheckedListener(this, 4));
        findViewById(IdRes.visible_layout_triple_tap).setOnClickListener(new TouchSwitchToggleClickListener(this, 5));

        this.focusBlockLayout = (FocusBlockLayout) findViewById(IdRes.layout_focus_block_touch_and_hold_desc);
        this.touchAndHoldDescLayout = (LinearLayout) findViewById(IdRes.layout_touch_and_hold_desc);
        this.touchAndHoldSubText1 = (TextView) findViewById(IdRes.touch_and_hold_sub_txt1);
        this.touchAndHoldSubText2 = (TextView) findViewById(IdRes.touch_and_hold_sub_txt2);
        this.switchTouchAndHold = (SwitchCompat) findViewById(IdRes.switch_touch_and_hold);
        this.switchTouchAndHold.setChecked(this.earBudsInfo.touchAndHoldOn);
        this.switchTouchAndHold.setOnCheckedChangeListener(new TouchSwitchCheckedListener(this, 5));
        // Touch and hold alone also gets a plain click listener on the switch, alongside its
        // checked listener.
        this.switchTouchAndHold.setOnClickListener(new LoggingClickListener());
        // Touch and hold has two clickable row areas, the switch layout and the whole row, each
        // with its own listener.
        findViewById(IdRes.switch_layout_touch_and_hold).setOnClickListener(new TouchSwitchToggleClickListener(this, 6));
        findViewById(IdRes.layout_touch_and_hold_switch).setOnClickListener(new TouchSwitchToggleClickListener(this, 0));

        // The tips image gets an expansion helper whose click is handled by a
        // SettingsClickListener.
        new TouchExpansion(findViewById(IdRes.image_tips), 0).expand2(new SettingsClickListener(0, this));

        // The calls list is made visible here whatever the layout's default is, then enabled
        // according to the master flag.
        findViewById(IdRes.visible_layout_for_calls_list).setVisibility(View.VISIBLE);
        View visible_layout_for_calls_list = findViewById(IdRes.visible_layout_for_calls_list);
        UiUtil.setEnabledWithChildren(visible_layout_for_calls_list, this.earBudsInfo.touchControls);

        this.switchForCallsDoubleTap = (SwitchCompat) findViewById(IdRes.switch_for_calls_double_tap);
        this.switchForCallsDoubleTap.setChecked(this.earBudsInfo.forCallsDoubleTapOn);
        this.switchForCallsDoubleTap.setOnCheckedChangeListener(new TouchSwitchCheckedListener(this, 0));
        findViewById(IdRes.visible_layout_for_calls_double_tap).setOnClickListener(new TouchSwitchToggleClickListener(this, 1));

        this.switchForCallsTouchAndHold = (SwitchCompat) findViewById(IdRes.switch_for_calls_touch_and_hold);
        this.switchForCallsTouchAndHold.setChecked(this.earBudsInfo.forCallsTouchAndHoldOn);
        this.switchForCallsTouchAndHold.setOnCheckedChangeListener(new TouchSwitchCheckedListener(this, 1));
        findViewById(IdRes.visible_layout_for_calls_touch_and_hold).setOnClickListener(new TouchSwitchToggleClickListener(this, 2));

        // The receiver listens for status, lock-touchpad, touch-option and touch-and-hold-option
        // updates from the core service.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_TOUCH_OPTION_UPDATED");
        filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_TOUCH_AND_HOLD_OPTION_UPDATED");
        ReceiverCompat.registerReceiver(this, this.statusReceiver, filter, null, 2);
        // Reset on each creation so a new instance can handle its own search intent once.
        this.searchIntentHandled = false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate; calling it without that registration would
        // throw.
        unregisterReceiver(this.statusReceiver);
    }

    @Override
    public final void onResume() {
        Log.i("Zenith_TouchControlsActivity", "onResume");
        Log.i("Zenith_TouchControlsActivity", "onResume mEarBudsInfo.touchAndHoldOn " + this.earBudsInfo.touchAndHoldOn);
        super.onResume();
        SamsungAnalyticsUtil.sendPage("SET003");
        // Under TalkBack, the touch-and-hold row gets one content description joining the menu
        // title, the left text and the right text with ", ". All switches are made non-focusable
        // and non-clickable, while the row layouts keep their click listeners.
        if (Util.isTalkBackEnabled()) {
            // Same fallback chain as in updateTouchAndHoldSubText, used here to build the spoken
            // description.
            int leftOption = Application.coreService.getEarBudsInfo().touchpadOptionLeft;
            if (leftOption == 0) {
                leftOption = BaseScreen.getIntPreferenceOrDefault(2, "preference_touchpad.touchpad_option_left");
            }
            if (leftOption == 6) {
                leftOption = BaseScreen.getIntPreferenceOrDefault(6, "preference_touch_option_other_left");
            }
            int rightOption2 = Application.coreService.getEarBudsInfo().touchpadOptionRight;
            if (rightOption2 == 0) {
                rightOption2 = BaseScreen.getIntPreferenceOrDefault(2, "preference_touchpad.touchpad_option_right");
            }
            int rightOption = rightOption2 == 6 ? BaseScreen.getIntPreferenceOrDefault(6, "preference_touch_option_other_right") : rightOption2;
            StringBuilder sb = StringUtil.builderOf(Application.instance.getString(StringRes.settings_touchpad_option_menu), ", ");
            Context context = Application.instance;
            Object[] objArr = new Object[1];
            objArr[0] = TouchAndHoldActivity.getOptionName(context, 0, leftOption);
            StringBuilder sb2 = StringUtil.builderOf(sb.append(context.getString(StringRes.touch_and_hold_option_left, objArr)).toString(), ", ");
            Context context2 = Application.instance;
            Object[] objArr2 = new Object[1];
            objArr2[0] = TouchAndHoldActivity.getOptionName(context2, 1, rightOption);
            String desc = sb2.append(context2.getString(StringRes.touch_and_hold_option_right, objArr2)).toString();
            findViewById(IdRes.layout_touch_and_hold_switch).setContentDescription(desc);
            this.switchBar.setFocusable(false);
            this.switchBar.setClickable(false);
            this.switchTap.setFocusable(false);
            this.switchTap.setClickable(false);
            this.switchDoubleTap.setFocusable(false);
            this.switchDoubleTap.setClickable(false);
            this.switchTripleTap.setFocusable(false);
            this.switchTripleTap.setClickable(false);
            this.switchTouchAndHold.setFocusable(false);
            this.switchTouchAndHold.setClickable(false);
            this.switchForCallsDoubleTap.setFocusable(false);
            this.switchForCallsDoubleTap.setClickable(false);
            this.switchForCallsTouchAndHold.setFocusable(false);
            this.switchForCallsTouchAndHold.setClickable(false);
        } else {
            this.switchBar.setFocusable(true);
            this.switchBar.setClickable(true);
            this.switchTap.setFocusable(true);
            this.switchTap.setClickable(true);
            this.switchDoubleTap.setFocusable(true);
            this.switchDoubleTap.setClickable(true);
            this.switchTripleTap.setFocusable(true);
            this.switchTripleTap.setClickable(true);
            this.switchTouchAndHold.setFocusable(true);
            this.switchTouchAndHold.setClickable(true);
            this.switchForCallsDoubleTap.setFocusable(true);
            this.switchForCallsDoubleTap.setClickable(true);
            this.switchForCallsTouchAndHold.setFocusable(true);
            this.switchForCallsTouchAndHold.setClickable(true);
        }
        // Switches are re-synced first; refreshOptions runs before updateTouchAndHoldSubText, so
        // the texts are built after it, and the colour is applied last.
        updateSwitches();
        TouchAndHoldActivity.refreshOptions(Application.instance);
        updateTouchAndHoldSubText();
        setTouchAndHoldSubTextColor();
        // Returns early when the search intent was already handled or the intent did not come from
        // search.
        if (this.searchIntentHandled || !AmbientVolumeLauncher.isFromSearch(getIntent())) {
            e_2.s("Zenith_TouchControlsActivity", "onResume : Intent is not from the search Activity");
            return;
        }
        // The flag is set before posting so a later resume does not post again. The task runs 1000
        // ms later on the looper of the calling thread, which is the main thread in onResume.
        this.searchIntentHandled = true;
        new Handler().postDelayed(new MessageTask(4, this), 1000);
    }
}
