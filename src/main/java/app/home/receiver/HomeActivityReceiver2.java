/*
 * Forwards broadcast intents to a home activity, turning each action into a UI refresh, a tip card
 * update, a dialog or preference writes. The mode fixed at construction picks one of two action
 * sets. Mode 0 covers Bluetooth alias and LE audio changes, firmware copy results, emergency
 * update and app update availability. Any other mode covers core service connection, status and
 * FMM config messages, plus the activity's own UI update actions. Besides the activity, the
 * receiver reads and writes shared preferences and the pending flag held by FotaManager2 under its
 * lock.
 */
package app.home.receiver;

import app.setupwizard.DialogCancelListener;

import app.res.StringRes;

import app.prefs.BaseScreen;


import com.samsung.accessory.hearablemgr.common.util.Util;

import app.log.Logger2;

import app.fota.FotaManager2;

import fota.FotaStatus;

import dialog.AlertDialogBuilder;

import com.samsung.accessory.hearablemgr.Feature;

import app.res.MultiRoleHolder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;
import com.samsung.accessory.hearablemgr.module.home.card.CardMainFunction;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public final class HomeActivityReceiver2 extends BroadcastReceiver {
    /**
     * Fixed at construction, so each instance serves one action set for its whole life.
     */
    public final int mode;
    /**
     * Handlers dereference it directly, so a null activity makes any handled action throw
     * NullPointerException.
     */
    public final HomeOneUI8xActivity activity;

    public HomeActivityReceiver2(HomeOneUI8xActivity homeActivity, int mode) {
        this.mode = mode;
        this.activity = homeActivity;
    }

    // Mode 0 handles system and update actions, any other mode the core service actions.
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                Log.i("Zenith_HomeOneUI8xActivity", "onReceive() : " + intent.getAction());
                // A string switch throws NullPointerException when the action is null; actions
                // that match no case fall to the empty default.
                switch (intent.getAction()) {
                    case "android.bluetooth.device.action.ALIAS_CHANGED" -> {
                        int defaultValue = HomeOneUI8xActivity.DEFAULT_MODE;
                        this.activity.updateTitle();
                    }
                    case "android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED" ->
                            this.activity.updateUI();
                    case "com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT" -> {
                        // A missing extra reads as 0, which takes the same path as any result
                        // other than 1: nothing further happens.
                        int fotaResult = intent.getIntExtra("fota_result", 0);
                        Logger2.logValue("ACTION_FOTA_PROGRESS_COPY_RESULT : ", "Zenith_HomeOneUI8xActivity", fotaResult);
                        if (fotaResult == 1) {
                            Log.i("Zenith_HomeOneUI8xActivity", "ACTION_FOTA_UPDATE_DONE");
                            // Stores the completion moment as epoch milliseconds.
                            FotaStatus.setUpdateDoneTime(Calendar.getInstance().getTimeInMillis());
                            // Re-enables the auto-update tip card for the last connected device
                            // address.
                            BaseScreen.putPreference("preference_tipcards.auto_update_fota_card_show_again", Boolean.TRUE, BaseScreen.getLastBtAddress(), false);
                            if (MultiRoleHolder.hasFeature(Feature.BACKGROUND_AUTO_FOTA)) {
                                Log.i("Zenith_HomeOneUI8xActivity", "FotaRequestController.isBackground : " + FotaManager2.requestPending);
                                // With background auto update enabled and a request pending, the
                                // flag is cleared under the shared lock and the method returns. No
                                // dialog is shown, and the show-time preference below stays
                                // unchanged.
                                if (FotaManager2.requestPending) {
                                    synchronized (FotaManager2.lock) {
                                        FotaManager2.requestPending = false;
                                    }
                                    return;
                                }
                            }
                            int defaultValue = HomeOneUI8xActivity.DEFAULT_MODE;
                            HomeOneUI8xActivity homeActivity = this.activity;
                            homeActivity.getClass();
                            // Reached only for a result of 1 that was not a pending background
                            // request; the dialog's only button is OK.
                            AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(homeActivity);
                            alertDialogBuilder.setTitle(StringRes.keep_the_case_open);
                            alertDialogBuilder.setMessage(StringRes.install_now_notice_content);
                            alertDialogBuilder.setPositiveButton(android.R.string.ok, new DialogCancelListener(22));
                            alertDialogBuilder.show();
                            // 2592000000 ms is 30 days (30 × 86,400,000), so the tip card show
                            // time is set 30 days from now.
                            BaseScreen.putLongPreference("preference_tipcards.auto_update_fota_card_show_time", System.currentTimeMillis() + 2592000000L);
                        }
                    }
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FOTA_EMERGENCY" -> {
                        Log.i("Zenith_HomeOneUI8xActivity", "ACTION_MSG_ID_FOTA_EMERGENCY");
                        int defaultValue = HomeOneUI8xActivity.DEFAULT_MODE;
                        this.activity.showEmergencyFotaDialog();
                    }
                    case "com.samsung.accessory.hearablemgr.action.UPDATE_AVAILABLE" -> {
                        // Both the extra and a non-null array must be present; otherwise the
                        // action is ignored.
                        if (intent.hasExtra("updateAvailableForApps")) {
                            String[] updatedApps = intent.getStringArrayExtra("updateAvailableForApps");
                            if (updatedApps != null) {
                                // Each case-insensitive match sets the new-plugin-version flag for
                                // the last device address, and a duplicated entry just repeats the
                                // same write.
                                for (String str : updatedApps) {
                                    if (Util.equalsIgnoreCase(str, "com.samsung.accessory.zenithmgr")) {
                                        BaseScreen.putPreference("preference_about_galaxy_wearable.existed_new_version_plugin", Boolean.TRUE, BaseScreen.getLastBtAddress(), false);
                                        int defaultValue2 = HomeOneUI8xActivity.DEFAULT_MODE;
                                        HomeOneUI8xActivity homeActivity2 = this.activity;
                                        homeActivity2.getClass();
                                        Log.i("Zenith_HomeOneUI8xActivity", "updateDrawerBadge()");
                                        BaseScreen.getBooleanPreferenceFor("preference_about_galaxy_wearable.existed_new_version_plugin", BaseScreen.getLastBtAddress(), false);
                                    }
                                }
                            }
                        }
                    }
                    default -> {
                    }
                }
                // Without this return, the colon-style case would fall through into default and
                // handle the action a second time against the other action set.
                return;
            default:
                Log.i("Zenith_HomeOneUI8xActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                // Throws NullPointerException for a null action before the switch is reached.
                action.getClass();
                switch (action) {
                    case "com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED" -> {
                        int defaultValue3 = HomeOneUI8xActivity.DEFAULT_MODE;
                        this.activity.updateTitle();
                    }
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY" -> {
                        HomeOneUI8xActivity homeActivity = this.activity;
                        homeActivity.getClass();
                        Log.i("Zenith_HomeOneUI8xActivity", "checkBackGroundFotaAgreeDialog()");
                        // The connection check runs before the UI refresh; its result is not
                        // used here.
                        Application.coreService.isConnected();
                        homeActivity.updateUI();
                    }
                    // Each of these connection and status messages only refreshes the main UI.
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTING", "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTING", "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ANC_AND_AMBIENT_SOUND_LEVEL_UPDATE", "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE", "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA", "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED", "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED", "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED", "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE", "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_REDUCTION_UPDATED", "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED", "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED", "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AMBIENT_SOUND_UPDATED", "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AMBIENT_VOLUME_UPDATED" ->
                            this.activity.updateUI();
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED" -> {
                        // Walks the card list up to the main function card.
                        ArrayList<?> cardList = this.activity.cards;
                        Iterator<?> iterator = cardList.iterator();
                        // The empty loop stops right after the first element whose exact class is
                        // CardMainFunction, or at the end of the list. Subclasses do not stop it.
                        while (iterator.hasNext() && !iterator.next().getClass().equals(CardMainFunction.class)) {
                        }
                        this.activity.cards = cardList;
                        this.activity.updateUI();
                    }
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA" -> {
                        int defaultValue4 = HomeOneUI8xActivity.DEFAULT_MODE;
                        // Refreshes the UI before the tip card; the connected case below uses the
                        // reverse order.
                        this.activity.updateUI();
                        this.activity.updateTipCard();
                    }
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED" -> {
                        HomeOneUI8xActivity homeActivity3 = this.activity;
                        homeActivity3.updateTipCard();
                        int defaultValue5 = HomeOneUI8xActivity.DEFAULT_MODE;
                        homeActivity3.updateUI();
                    }
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED" -> {
                        // The tip card is dismissed and the UI refreshed even when the activity
                        // finishes afterwards.
                        this.activity.dismissTipCard();
                        HomeOneUI8xActivity homeActivity3 = this.activity;
                        homeActivity3.updateUI();
                        // Missing preferences count as not launched from there. The flag defaults
                        // to false, and the launch source defaults to an empty string, which never
                        // equals WIDGET.
                        boolean launchedFromBtSettings = BaseScreen.getBooleanPreference("preference_launch_from_bluetooth_settings", false);
                        boolean launchedFromWidget = "WIDGET".equals(BaseScreen.getStringPreference("preference_launch_from", ""));
                        // The home screen closes on disconnect only when the launch came neither
                        // from Bluetooth settings nor from the widget, and then only when
                        // the core service is no longer connected. Because of short-circuiting,
                        // the connection check runs only after both launch checks fail.
                        if (!launchedFromBtSettings && !launchedFromWidget && !Application.coreService.isConnected()) {
                            homeActivity3.finish();
                        }
                    }
                    // These three actions only touch the tip card, not the rest of the UI.
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_FOTA_CHECK_UPDATE", "HomeActivity.ACTION_UPDATE_UI_TIPS", "com.samsung.accessory.zenithmgr.ACTION_BT_OPERATION_MODE_CHANGED" ->
                            this.activity.updateTipCard();
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT" -> {
                        // The response extra defaults to 1, so a missing value skips the check and
                        // only 0 runs it.
                        if (intent.getIntExtra("response", 1) == 0) {
                            int defaultValue6 = HomeOneUI8xActivity.DEFAULT_MODE;
                            this.activity.checkLostDeviceNotice();
                        }
                    }
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GET_FMM_CONFIG_RESP" -> {
                        int defaultValue7 = HomeOneUI8xActivity.DEFAULT_MODE;
                        // Unlike the set result, the get response always triggers the check.
                        this.activity.checkLostDeviceNotice();
                    }
                    // Refreshes the tip card first, then the whole UI.
                    case "HomeActivity.ACTION_UPDATE_UI" -> {
                        this.activity.updateTipCard();
                        this.activity.updateUI();
                    }
                    // Unmatched actions are ignored.
                    default -> {
                    }
                }
        }
    }
}
