/*
 * Controls the neck stretch reminder setting. A switch bar shows settings.neckStretchCalibration,
 * and setNeckStretchEnabled writes the new value to the in-memory earbud info, a preference, an
 * SPP message to the earbuds and analytics. onCreate points the shared calibrator's listener at
 * stretchEventListener, and the options menu shows a recalibrate entry that opens
 * NeckCalibrationActivity only while NeckPostureHelper reports tracking. The status receiver is
 * registered in onResume and unregistered in onDestroy.
 */
package com.samsung.accessory.hearablemgr.module.mainmenu;

import app.broadcast.TaskDispatcher;

import app.receiver.SettingsClickListener;
import app.receiver.TouchSwitchChangeDispatcher;

import app.core.service.ModuleReceiver;
import app.core.service.NeckPostureHelper;

import app.message.DiagnosticsMsgNoiseControl;

import app.res.IdRes;
import app.res.LayoutRes;
import res.MenuRes;
import res.PluralsRes;

import app.prefs.BaseScreen;


import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import app.log.Logger2;


import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;
import app.bluetooth.helper.TouchExpansion;

import app.zenith.ZenithHelper;

import app.zenith2.ZenithDeviceHelper;

import base.BaseActivity;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.activity.result.c_2;
import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.E_2;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;

public class NeckStretchReminderActivity extends BaseActivity {

    private static final String TAG = "Zenith_NeckStretchReminderActivity";
    public static final int resultCodeNone = 0;
    /**
     * Read once, when the activity is constructed; later writes go to this same object.
     */
    public final EarBudsInfo settings = Application.coreService.getEarBudsInfo();
    public final TouchSwitchChangeDispatcher switchChangeListener = new TouchSwitchChangeDispatcher(this, 7);
    public final ZenithDeviceHelper stretchEventListener = new ZenithDeviceHelper(16);
    public final ModuleReceiver statusReceiver = new ModuleReceiver(9, this);
    public SeslSwitchBar switchBar;
    public c_2 recalibrateLauncher;

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    public final void setNeckStretchEnabled(boolean enable) {
        Logger2.logValue("enableNeckStretch() : ", TAG, enable);
        // The in-memory flag is written first because the SPP payload byte below is read back from
        // it.
        settings.neckStretchCalibration = enable;

        BaseScreen.putBooleanPreference("preference_neck_stretch_settings", enable);

        // The payload value is 1 when enabled and 0 when disabled, taken from the flag just
        // written.
        Application.coreService.sendSppMessage(new DiagnosticsMsgNoiseControl((byte) 0xC9, settings.neckStretchCalibration ? (byte) 1 : (byte) 0, 4, (byte) 0));
        com.bumptech.glide.c_2.L(BaseScreen.getLastBtAddress(), enable);

        // Analytics records "b" for enable and "a" for disable, and the status value 1 or 0.
        SamsungAnalyticsUtil.sendEvent("SET136", "SET010", null, enable ? "b" : "a");
        SamsungAnalyticsUtil.setStatusInt("SET53", enable ? 1 : 0);
    }

    public final void setSwitchBarCheckedSilently(boolean enable) {
        Logger2.logValue("setSwitchBarWithoutChangeListener() : ", TAG, enable);
        // The listener goes to b before setChecked and to a afterwards, the same a call onCreate
        // makes after setting the initial state.
        switchBar.b(switchChangeListener);
        switchBar.setChecked(enable);
        switchBar.a(switchChangeListener);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        e_2.s(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_neck_posture_tracking);
        setToolbar((Toolbar) findViewById(IdRes.toolbar));

        ZenithHelper.initialize();

        // This replaces any listener the calibrator holds, including NeckCalibrationActivity's,
        // which checks identity before clearing its own.
        NeckPostureHelper.getCalibrator2().listener = stretchEventListener;
        StringBuilder builder = new StringBuilder("neckStretchCalibration : ");
        Logger2.appendAndLog(builder, settings.neckStretchCalibration, TAG);

        TextView neckStretchNotificationExpl02 = findViewById(IdRes.text_neck_stretch_notification_expl_02);
        // The count 10 selects the plural form and fills its placeholder.
        String textBuilder = getResources().getQuantityString(PluralsRes.neck_stretch_notification_expl_02, 10, Integer.valueOf(10));
        neckStretchNotificationExpl02.setText(textBuilder);

        switchBar = findViewById(IdRes.switch_bar);
        // The initial state is set before the listener is passed to a, the same order
        // setSwitchBarCheckedSilently follows.
        switchBar.setChecked(settings.neckStretchCalibration);
        switchBar.a(switchChangeListener);

        TextView stretchGuideButton = findViewById(IdRes.textview_neck_stretch_guide_button);
        new TouchExpansion(stretchGuideButton, 0).expand2(new SettingsClickListener(5, this));

        recalibrateLauncher = D(new E_2(false), new TaskDispatcher(28, this));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuRes.menu_neck_stretch, menu);
        // Visibility follows the tracking state at the time the menu is created.
        if (!NeckPostureHelper.isTracking()) {
            MenuItem item = menu.findItem(IdRes.menu_recalibrate);
            if (item != null) {
                item.setVisible(false);
            }
        }

        return true;

    }

    @Override
    public final void onDestroy() {
        e_2.s(TAG, "onDestroy()");
        super.onDestroy();
        // Uses the same application context that registered the receiver in onResume.
        BroadcastReceiverUtil.unregister(Application.instance, statusReceiver);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Recalibration opens a new calibration screen on top of this one, with no result
        // expected.
        if (id == IdRes.menu_recalibrate) {
            e_2.s(TAG, "menu_recalibrate");
            Intent intent = new Intent(this, NeckCalibrationActivity.class);
            startActivity(intent);
            SamsungAnalyticsUtil.sendEvent("SET138", "SET010", null, null);
            return true;
        }
        return false;
    }

    @Override
    public final void onResume() {
        e_2.s(TAG, "onResume()");
        super.onResume();
        BroadcastReceiverUtil.register(Application.instance, statusReceiver, 2);
        // With TalkBack on, the switch bar is neither focusable nor clickable; with TalkBack off,
        // both are enabled.
        boolean focusable = !Util.isTalkBackEnabled();
        switchBar.setFocusable(focusable);
        switchBar.setClickable(focusable);
    }
}
