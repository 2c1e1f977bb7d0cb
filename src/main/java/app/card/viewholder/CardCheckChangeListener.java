/*
 * Applies a switch toggle to one of four targets, chosen by mode. For the earbud options it writes
 * the new flag into the earbud info, sends it to the buds where the branch does so, refreshes the
 * card's views and logs an analytics event. Each branch casts the target without checking its
 * type, so the object passed in must match the mode. For the notification detail screen, switching
 * on first checks the permissions the package needs, and it may request them or open the system
 * settings instead of applying the state. Switching off always applies the state.
 */
package app.card.viewholder;

import android.widget.CompoundButton;
import android.widget.TextView;

import app.prefs.BaseScreen;
import app.callstate.AlarmConstants;
import app.callstate.AlarmSettings;
import com.samsung.accessory.hearablemgr.core.service.CoreService;
import com.samsung.accessory.hearablemgr.core.service.message.MsgLockTouchpad;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.bigdata.SA$Event;
import com.samsung.accessory.hearablemgr.module.home.card.CardMainFunction;
import com.samsung.accessory.hearablemgr.module.home.card.CardNoiseControls;
import com.samsung.accessory.hearablemgr.module.home.card.CardTouchControl;
import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity;
import com.samsung.accessory.hearablemgr.module.notification.NotificationDetailActivity;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import strings.SettingsSaver;
import app.bluetooth.manager.AppUtils;

import java.util.ArrayList;

public final class CardCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    // selects the target: 0 main function card, 1 noise controls card, 2 touch control card, otherwise notification detail
    public final int mode;
    /**
     * Card or activity to act on. Its runtime class must be the one that the mode's branch casts
     * to, or onCheckedChanged throws ClassCastException.
     */
    public final Object target;

    public CardCheckChangeListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        String str;
        Object obj = this.target;
        switch (this.mode) {
            case 0:
                // Spatial audio: the flag is written to the service's earbud info and saved before
                // the head-tracking and description views are refreshed.
                CardMainFunction function = (CardMainFunction) obj;
                EarBudsInfo earbudSettings = function.service.getEarBudsInfo();
                earbudSettings.spatialAudio = z;
                SettingsSaver.saveSettings(earbudSettings);
                com.bumptech.glide.d.R(z);
                function.updateHeadTrackingUI();
                function.updateContentDescription();
                // The analytics value comes from the card's own switch, not from z.
                if (function.viewHolder.switchView.isChecked()) {
                    str = "b";
                } else {
                    str = "a";
                }
                SamsungAnalyticsUtil.sendEvent(SA$Event._360_AUDIO_SWITCH, "102", null, str);
                return;
            case 1:
                // This branch uses the global core service, not a service held by the card.
                CoreService coreService = Application.coreService;
                coreService.getEarBudsInfo().noiseControlEnabled = z;
                // The new state goes to the buds as a one-byte on/off value, 1 for on and 0 for
                // off.
                AppUtils.sendSppCommand((byte) 122, z ? (byte) 1 : (byte) 0, coreService);
                CardNoiseControls cardNoiseControls = (CardNoiseControls) obj;
                // updateUI runs last, after the status flag has changed.
                cardNoiseControls.updateUI();
                return;
            case 2:
                // Touch control: the card's controller field supplies the service. The flag is
                // written to the shared earbud info before the message below is built from that
                // info.
                CardTouchControl cardTouchControl = (CardTouchControl) obj;
                CoreService coreService2 = cardTouchControl.controller;
                EarBudsInfo earbudSettings2 = coreService2.getEarBudsInfo();
                earbudSettings2.touchControls = z;
                // The command carries the whole touch configuration. Only the touch controls flag
                // takes z; every other option is resent from the status unchanged.
                coreService2.sendSppMessage(new MsgLockTouchpad(z, earbudSettings2.tapOn, earbudSettings2.doubleTapOn, earbudSettings2.tripleTapOn, earbudSettings2.touchAndHoldOn, earbudSettings2.forCallsDoubleTapOn, earbudSettings2.forCallsTouchAndHoldOn));
                // The text and accessibility descriptions are refreshed after the message is sent.
                cardTouchControl.updateDescription();
                cardTouchControl.updateContentDescription();
                // As with spatial audio, the analytics value is read from the card's switch.
                if (cardTouchControl.holder.switchView.isChecked()) {
                    str = "b";
                } else {
                    str = "a";
                }
                SamsungAnalyticsUtil.sendEvent("SET0007", "102", null, str);
                return;
            default:
                // Any mode other than 0, 1 or 2 is treated as the notification detail screen.
                NotificationDetailActivity activity = (NotificationDetailActivity) obj;
                // Only switching on is gated. Switching off skips every check and goes straight to
                // applyNotificationState below.
                if (z) {
                    // A package that needs a permission is matched against the keys in order. Keys
                    // 0 and 2 apply the state at once, keys 1 and 3 need runtime permissions, and
                    // keys 4 and 5 need the settings permission. Any other package returns without
                    // applying anything.
                    if (AlarmSettings.isPermissionRequired(activity.appPackageName)) {
                        String[] strArr = AlarmConstants.keys;
                        if (strArr[0].equals(activity.appPackageName)) {
                            activity.applyNotificationState(z);
                            return;
                        } else if (strArr[1].equals(activity.appPackageName)) {
                            // Call-related runtime permissions. The list is rebuilt on every
                            // toggle and then copied into the array that the permission request
                            // takes.
                            activity.permissionList = new ArrayList();
                            activity.permissionList.add("android.permission.READ_PHONE_STATE");
                            activity.permissionList.add("android.permission.READ_CONTACTS");
                            activity.permissionList.add("android.permission.READ_CALL_LOG");
                            activity.permissionArray = new String[activity.permissionList.size()];
                            // Copies the list element by element. Here the array gets length 3,
                            // with the entries in the order they were added.
                            int i = 0;
                            while (i < activity.permissionList.size()) {
                                activity.permissionArray[i] = (String) activity.permissionList.get(i);
                                i++;
                            }
                            // When the permissions are missing and the per-feature preference
                            // still holds its default of true, the flag is cleared and the request
                            // is made with TRUE. That happens only once. On later toggles with
                            // permissions still missing, the next branch makes the request with
                            // FALSE.
                            if (!com.bumptech.glide.d.J(activity.context, activity.permissionArray) && BaseScreen.getBooleanPreference("request_permission_miss_call", true)) {
                                com.bumptech.glide.e_2.s("Zenith_NotificationDetailActivity", "Request sys dialog permission....................");
                                BaseScreen.putBooleanPreference("request_permission_miss_call", Boolean.FALSE);
                                BaseScreen.requestPermissionsOrShowDialog(Boolean.TRUE, activity.permissionArray, activity);
                                return;
                            } else if (!com.bumptech.glide.d.J(activity.context, activity.permissionArray)) {
                                BaseScreen.requestPermissionsOrShowDialog(Boolean.FALSE, activity.permissionArray, activity);
                                return;
                            } else {
                                activity.applyNotificationState(z);
                                return;
                            }
                        } else if (strArr[2].equals(activity.appPackageName)) {
                            activity.applyNotificationState(z);
                            return;
                        } else if (strArr[3].equals(activity.appPackageName)) {
                            // Calendar follows the same pattern with its own preference key, so
                            // its first request is tracked separately from the call permissions.
                            activity.permissionList = new ArrayList();
                            activity.permissionList.add("android.permission.READ_CALENDAR");
                            activity.permissionArray = new String[activity.permissionList.size()];
                            int i2 = 0;
                            while (i2 < activity.permissionList.size()) {
                                activity.permissionArray[i2] = (String) activity.permissionList.get(i2);
                                i2++;
                            }
                            if (!com.bumptech.glide.d.J(activity.context, activity.permissionArray) && BaseScreen.getBooleanPreference("request_permission_calendar", true)) {
                                com.bumptech.glide.e_2.s("Zenith_NotificationDetailActivity", "Request sys dialog permission....................");
                                BaseScreen.putBooleanPreference("request_permission_calendar", Boolean.FALSE);
                                BaseScreen.requestPermissionsOrShowDialog(Boolean.TRUE, activity.permissionArray, activity);
                                return;
                            } else if (!com.bumptech.glide.d.J(activity.context, activity.permissionArray)) {
                                BaseScreen.requestPermissionsOrShowDialog(Boolean.FALSE, activity.permissionArray, activity);
                                return;
                            } else {
                                activity.applyNotificationState(z);
                                return;
                            }
                        } else if (strArr[4].equals(activity.appPackageName) || strArr[5].equals(activity.appPackageName)) {
                            // Without the settings permission, both preference flags are set to
                            // true and the permission settings screen is opened.
                            // applyNotificationState is not called in that case.
                            if (!AlarmSettings.isSettingsPermissionGranted()) {
                                Boolean bool = Boolean.TRUE;
                                BaseScreen.putBooleanPreference("request_permission_from_setting", bool);
                                BaseScreen.putBooleanPreference("request_permission_message", bool);
                                NotificationDetailActivity.openPermissionSettings(activity);
                                return;
                            }
                            activity.applyNotificationState(z);
                            return;
                        } else {
                            return;
                        }
                    } else if (!AlarmSettings.isSettingsPermissionGranted()) {
                        Boolean bool2 = Boolean.TRUE;
                        BaseScreen.putBooleanPreference("request_permission_from_setting", bool2);
                        BaseScreen.putBooleanPreference("request_permission_message", bool2);
                        NotificationDetailActivity.openPermissionSettings(activity);
                        return;
                    } else {
                        activity.applyNotificationState(z);
                        return;
                    }
                }
                int defaultValue = NotificationDetailActivity.defaultValue;
                // Reached only when z is false.
                activity.applyNotificationState(z);
                return;
        }
    }
}
