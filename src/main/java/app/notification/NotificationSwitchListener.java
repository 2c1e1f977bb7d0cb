/*
 * Reacts to checked changes on the notification screen's switches. On the select-all switch,
 * turning on builds a list of phone, contacts, call-log and calendar permissions. Depending on two
 * d.J results and whether the notification listener is enabled, it then enables all apps, shows
 * the access dialog, or requests permissions. Turning off disables all apps unless a pending flag
 * absorbs the change. On the ignore switch, turning off while the lock screen setting is on is
 * reverted and a limit dialog is shown; otherwise the inverted choice is stored.
 */
package app.notification;

import android.app.Dialog;
import android.util.Log;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.bluetooth.helper.DeviceUtils;
import app.callstate.AlarmSettings;
import app.prefs.BaseScreen;
import app.res.StringRes;

import com.bumptech.glide.d;
import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;

import com.bumptech.glide.g_2;
import alert.AlertDialogBuilderParams;
import dialog.AlertDialogBuilder;
import dialog.AlertDialogHolder;

import java.util.ArrayList;

import La.i_2;

import app.log.Logger2;

// Kind 0 handles the "select all" switch, every other kind the ignore switch.
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final NewNotificationActivity activity;
    public final int kind;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (kind) {
            case 0: {
                int count = NewNotificationActivity.DEFAULT_ZERO;
                i_2.f(activity, "this$0");
                Log.i("Zenith_NotificationActivity", "onResume()::select all click." + buttonView.getTag());
                // Reports 1 for a check and 0 for an uncheck.
                SamsungAnalyticsUtil.sendEvent("event6670", "660", (long) (isChecked ? 1 : 0), null);
                // While pendingFlag is set, a select-all change is only logged and reported;
                // nothing else happens.
                if (!activity.pendingFlag) {
                    if (isChecked) {
                        // Set on every turn-on. The next turn-off while it is still set only
                        // clears it instead of disabling all apps, so an uncheck made by a
                        // dialog's cancel path leaves the apps as they were.
                        activity.switchPending = true;
                        // A fresh list replaces the old one on each turn-on, so repeated toggles
                        // never pile up duplicate permissions.
                        ArrayList<String> necessary = new ArrayList<String>();
                        activity.necessaryPermissions = necessary;
                        necessary.add("android.permission.READ_PHONE_STATE");
                        necessary = activity.necessaryPermissions;
                        if (necessary == null) {
                            i_2.l("mPermissionNecessary");
                            throw null;
                        }

                        necessary.add("android.permission.READ_CONTACTS");
                        necessary = activity.necessaryPermissions;
                        if (necessary == null) {
                            i_2.l("mPermissionNecessary");
                            throw null;
                        }

                        necessary.add("android.permission.READ_CALL_LOG");
                        necessary = activity.necessaryPermissions;
                        if (necessary == null) {
                            i_2.l("mPermissionNecessary");
                            throw null;
                        }

                        necessary.add("android.permission.READ_CALENDAR");
                        necessary = activity.necessaryPermissions;
                        if (necessary == null) {
                            i_2.l("mPermissionNecessary");
                            throw null;
                        }

                        // Copies the four permissions into an array in the order they were added.
                        String[] permissions = new String[necessary.size()];
                        ArrayList<String> list = activity.necessaryPermissions;
                        if (list == null) {
                            i_2.l("mPermissionNecessary");
                            throw null;
                        }

                        int size = list.size();

                        for (int i = 0; i < size; i++) {
                            list = activity.necessaryPermissions;
                            if (list == null) {
                                i_2.l("mPermissionNecessary");
                                throw null;
                            }

                            permissions[i] = list.get(i);
                        }

                        // There are three outcomes: the first d.J check passes and the listener is
                        // enabled, so all apps are enabled; the listener is off but d.J passes, so
                        // the access dialog is shown; or d.J fails and the permission path below
                        // runs.
                        if (d.J(activity, permissions) && AlarmSettings.isNotificationListenerEnabled()) {
                            activity.setAllAppsEnabled(true);
                        } else if (d.J(activity, permissions)) {
                            activity.showAllowNotificationAccessDialog();
                        } else {
                            // Marks that the request came from select-all, and for now not from
                            // settings.
                            Boolean enabled = Boolean.TRUE;
                            BaseScreen.putBooleanPreference("request_permission_select_all_app", enabled);
                            Boolean disabled = Boolean.FALSE;
                            BaseScreen.putBooleanPreference("request_permission_from_setting", disabled);
                            // Runtime permission requests apply from API 23 on. At API 22 or
                            // lower, only the two preferences above are written.
                            if (DeviceUtils.getSdkInt() > 22) {
                                // Both flags default to true when unset. The system request is
                                // shown only while both are still true, and they are cleared here,
                                // so the next attempt takes the custom-dialog branch.
                                if (BaseScreen.getBooleanPreference("request_permission_calendar", true) && BaseScreen.getBooleanPreference("request_permission_miss_call", true)) {
                                    e_2.s("Zenith_NotificationActivity", "show System Dialog");
                                    BaseScreen.putBooleanPreference("request_permission_calendar", disabled);
                                    BaseScreen.putBooleanPreference("request_permission_miss_call", disabled);
                                    // from_setting flips to true only on this system-request path,
                                    // just before requestPermissions runs with request code 0.
                                    BaseScreen.putBooleanPreference("request_permission_from_setting", enabled);
                                    activity.requestPermissions(permissions, 0);
                                } else {
                                    e_2.s("Zenith_NotificationActivity", "show Custom Dialog");
                                    Dialog permissionDialog = activity.permissionDialog;
                                    // A permission dialog that is already showing is kept rather
                                    // than opening a second one.
                                    if (permissionDialog == null || !permissionDialog.isShowing()) {
                                        String appName = activity.getString(StringRes.app_name);
                                        i_2.e(appName, "getString(...)");
                                        activity.permissionDialog = d.b0(activity, appName, permissions, new g_2(5, activity));
                                    }
                                }
                            }
                        }
                    } else if (!activity.switchPending) {
                        // A real turn-off with no pending flag disables every app.
                        activity.setAllAppsEnabled(false);
                    } else {
                        // This consumes the flag set at turn-on: one uncheck is absorbed, and the
                        // next one disables all apps.
                        activity.switchPending = false;
                    }
                }
                break;
            }
            default: {
                int count = NewNotificationActivity.DEFAULT_ZERO;
                i_2.f(activity, "this$0");
                // Only turning off is blocked while the lock screen setting is enabled; turning on
                // always goes to the else branch.
                if (AlarmSettings.isLockScreenEnabled() && !isChecked) {
                    SwitchCompat ignoreSwitch = activity.ignoreEnableSwitch;
                    i_2.c(ignoreSwitch);
                    // If this listener is attached to the ignore switch, this call re-enters it
                    // with isChecked true. That pass takes the else branch and stores the ignore
                    // preference as false before the dialog below appears.
                    ignoreSwitch.setChecked(true);
                    Dialog shownDialog = activity.limitDialog;
                    // Dismisses any limit dialog already showing, so only one is open at a time.
                    if (shownDialog != null && shownDialog.isShowing()) {
                        AlertDialogHolder limitDialog = activity.limitDialog;
                        i_2.c(limitDialog);
                        limitDialog.dismiss();
                    }

                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    String title = activity.getResources().getString(StringRes.limit_notification_dialog);
                    AlertDialogBuilderParams params = builder.params;
                    params.title = title;
                    params.message = activity.getResources().getString(StringRes.limit_notification_dialog_desc);
                    // The OK button uses DialogClickListener kind 0, which dismisses the dialog
                    // and clears limitDialog.
                    builder.setPositiveButton(activity.getResources().getString(StringRes.ok), new DialogClickListener(activity, 0));
                    activity.limitDialog = builder.show();
                } else {
                    Logger2.logValue("onClickIgnoreEnable", "Zenith_NotificationActivity", isChecked);
                    // The stored value is the inverse of the switch: a checked switch stores
                    // false, and an unchecked one stores true.
                    BaseScreen.putBooleanPreference("preference_notification.ignore", isChecked ^ true);
                    SamsungAnalyticsUtil.sendEvent("6650", "660", null, null);
                    SamsungAnalyticsUtil.setStatusString("6678", "1");
                }

                // Sent for every change to the ignore switch, whichever branch ran.
                SamsungAnalyticsUtil.sendEvent("6601", "660", null, null);
            }
        }
    }

    public NotificationSwitchListener(NewNotificationActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }
}
