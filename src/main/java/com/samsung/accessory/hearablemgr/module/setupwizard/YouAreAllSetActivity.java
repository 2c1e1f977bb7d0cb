/*
 * Closes the setup wizard. onCreate registers two receivers, asks the core service to connect or
 * disconnect the earbuds, saves wizard-completion preferences and sell-out terms versions, queues
 * delayed work and builds an alert that cannot be cancelled. finishSetupWizard clears the
 * handler's pending work, sets the result and broadcasts the done action. It then either shows
 * that alert or finishes. onDestroy unregisters both receivers and clears the handler again.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import dialog.AlertDialogBuilder;

import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import app.prefs.BaseScreen;

import sellout.registration.SellOutUtil;

import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;
import app.bluetooth.helper.DeviceUtils;

import base.BaseActivity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.airbnb.lottie.LottieAnimationView;
import com.samsung.accessory.hearablemgr.Application;

import alert.AlertDialogBuilderParams;
import dialog.AlertDialogHolder;

import tasks.ActivityRunnable;

import agreement.DialogClickListener;

import app.pelletia.SaUtil;

import app.setupwizard2.YouAreAllSetReceiver;

import app.core.service.DeferredAction;

public class YouAreAllSetActivity extends BaseActivity {
    private static final String TAG = "Zenith_YouAreAllSetActivity";
    public static final int DEFAULT_VALUE = 0;
    /**
     * Only runnables posted on this handler are removed by finishSetupWizard and onDestroy, so the
     * delayed task cannot run once either has run.
     */
    public final Handler handler = new Handler();
    /**
     * Both receivers share one type and differ only by the int given with the activity. Both are
     * registered in onCreate and unregistered in onDestroy.
     */
    public final YouAreAllSetReceiver connectionReceiver = new YouAreAllSetReceiver(this, 0);
    public final YouAreAllSetReceiver stateReceiver = new YouAreAllSetReceiver(this, 1);

    public LottieAnimationView lottieAnimationView;
    public TextView textComplete;
    public AlertDialogHolder alertDialog;

    public boolean setupDone = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_you_are_all_set);
        lottieAnimationView = findViewById(IdRes.lottie_complete);
        textComplete = findViewById(IdRes.text_complete);

        BroadcastReceiverUtil.register(this, connectionReceiver, 4);
        BroadcastReceiverUtil.register(this, stateReceiver, 2);
        requestConnectToDevice();
        doneSetupWizard();

        // The DeferredAction goes on a new Handler rather than this.handler, so
        // removeCallbacksAndMessages on this.handler never cancels it.
        handler.postDelayed(new ActivityRunnable(15, this), 500L);
        new Handler().post(new DeferredAction(9));

        // Shown by finishSetupWizard() instead of finishing right away
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this);
        String message = getString(StringRes.alert_location_earbuds_lost);
        // The message and the cancelable flag are written straight into the builder's params
        // before create(), so the built dialog picks them up.
        AlertDialogBuilderParams params = (AlertDialogBuilderParams) alertDialogBuilder.params;
        params.message = message;
        alertDialogBuilder.setPositiveButton(StringRes.ok, new DialogClickListener(7, this));
        params.cancelable = false;
        alertDialog = alertDialogBuilder.create();
    }

    @Override
    public final void onBackPressed() {
        Log.i(TAG, "onBackPressed()");
    }

    private void requestConnectToDevice() {
        Log.i(TAG, "requestConnectToDevice()");
        // Connects when DeviceUtils allows it. Otherwise it disconnects only if Bluetooth is
        // ready, and if neither holds it does nothing.
        if (DeviceUtils.canConnect()) {
            Application.coreService.connectToDevice();
        } else if (Application.bluetoothManager.isReady()) {
            Application.coreService.disconnectDevice();
        }
    }

    private void doneSetupWizard() {
        Log.i(TAG, "doneSetupWizard()");
        BaseScreen.putBooleanPreference("preference_setup_wizard.done", Boolean.TRUE);
        // The lost-device notice flag is stored per earbuds address, so getEarBudsInfo() must
        // already return the paired device here.
        BaseScreen.putPreference("fmm_check_notice_lost_device", Boolean.FALSE, Application.coreService.getEarBudsInfo().address, false);
        SellOutUtil.setEulaVersion(TermsAndConditionsActivity.getVersionEULA());
        SellOutUtil.setPrivacyNoticeVersion(TermsAndConditionsActivity.getVersionPN());

        // The add-device report is sent only when the service is connected at this moment and is
        // not retried later.
        if (Application.coreService.isConnected()) {
            SellOutUtil.sendAddDevice2(Application.coreService.getEarBudsInfo().address);
        }
        com.bumptech.glide.e_2.z();
    }

    public final void finishSetupWizard() {
        Log.i(TAG, "finishSetupWizard()");
        handler.removeCallbacksAndMessages(null);
        // -1 is Activity.RESULT_OK.
        setResult(-1);
        Application.instance.sendBroadcast(new Intent("com.samsung.accessory.hearablemgr.core.service.ACTION_SETUP_WIZARD_DONE"));
        // The same action is sent both system-wide and through LocalBroadcastManager, so receivers
        // registered either way get it.
        LocalBroadcastManager.getInstance(Application.instance).sendBroadcast(new Intent("com.samsung.accessory.hearablemgr.core.service.ACTION_SETUP_WIZARD_DONE"));

        // When SaUtil.isActive() and the dialog was built, showing it and returning skips
        // finish(). In every other case the activity finishes at once.
        if (SaUtil.isActive()) {
            Dialog dialog = alertDialog;
            if (dialog != null) {
                dialog.show();
                return;
            }
        }
        finish();
    }

    @Override
    public final void onDestroy() {
        Log.i(TAG, "onDestroy()");
        BroadcastReceiverUtil.unregister(this, connectionReceiver);
        BroadcastReceiverUtil.unregister(this, stateReceiver);
        // This runs again because the activity can be destroyed without finishSetupWizard ever
        // being called.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
