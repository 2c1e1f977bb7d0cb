/*
 * Builds a per-app read-aloud page from the stored settings, then hands each click and switch
 * change to a listener object made with this activity and a case number. The switch state is
 * stored through applyNotificationState. That method also shows or hides the detail and summary
 * options, and it opens the notification access dialog when the listener service is not enabled.
 * The dialog field stops a second dialog from being built while one is recorded. A permission
 * result turns the switch back off on any refusal, or stores it as on when everything was granted.
 */
package com.samsung.accessory.hearablemgr.module.notification;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.R;

import java.util.ArrayList;

import aboutmenu.listeners.DismissListener;
import agreement.DialogCancelListener;
import alert.AlertDialogBuilderParams;
import app.callstate.AlarmSettings;
import app.card.viewholder.CardCheckChangeListener;
import app.notification.NotificationAccessDialogListener;
import app.notification.NotificationDetailClickListener;
import app.popup.DropdownListPopup;
import app.receiver.SettingsClickListener;
import base.BaseActivity;
import dialog.AlertDialogBuilder;

/**
 * One app's read-aloud setting: whether its notifications are read aloud, and whether in detail
 * (the whole notification) or in summary. The app comes as the extra "appPackageName"; the calls
 * are items of their own ("incoming call", "missed call"). Turning it on asks for what the item
 * needs first: notification access, and for some items runtime permissions.
 */
public class NotificationDetailActivity extends BaseActivity {
    private static final String TAG = "Zenith_NotificationDetailActivity";
    /**
     * The request code of the app details screen opened by openPermissionSettings.
     */
    public static final int REQUEST_CODE = 100;
    public static int defaultValue = 0;

    public Context context;
    public String appPackageName;
    public SwitchCompat notificationSwitch;
    public Dialog allowNotificationAccessDialog;
    public boolean isSettingsBlocked;
    public ArrayList permissionList;
    // The type menu while it is open.
    public DropdownListPopup dropdownListPopup;
    public String[] permissionArray;
    private View optionsLayout;
    private RadioButton detailsRadio;
    private RadioButton summaryRadio;

    /**
     * Opens this app's page in the system settings, where its permissions are granted.
     */
    public static void openPermissionSettings(Activity activity) {
        // The system action for an app's details screen. The "package:" URI chooses this app's own
        // page.
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + activity.getPackageName()));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);
        context = this;
        // Either a package name or one of the call item names checked below. It is null when the
        // extra is missing.
        appPackageName = getIntent().getStringExtra("appPackageName");
        setContentView(R.layout.activity_notification_detail);
        setToolbar((Toolbar) findViewById(R.id.toolbar));
        notificationSwitch = findViewById(R.id.switch_notification);
        optionsLayout = findViewById(R.id.layout_notification_options);
        detailsRadio = findViewById(R.id.radio_details);
        summaryRadio = findViewById(R.id.radio_summary);

        // The switch is set from the stored state before its change listener is attached, so this
        // first setChecked does not run the handler.
        boolean enabled = AlarmSettings.isNotificationEnabled(appPackageName);
        notificationSwitch.setChecked(enabled);
        setOptionsVisibility(enabled ? View.VISIBLE : View.GONE);
        // Any stored type other than "summary", even none, shows Details as checked.
        showOption(!"summary".equals(AlarmSettings.getNotificationType(appPackageName)));
        notificationSwitch.setOnCheckedChangeListener(new CardCheckChangeListener(3, this));
        findViewById(R.id.layout_notification_switch).setOnClickListener(new NotificationDetailClickListener(this, 2));
        findViewById(R.id.layout_option_details).setOnClickListener(new NotificationDetailClickListener(this, 0));
        findViewById(R.id.layout_option_summary).setOnClickListener(new NotificationDetailClickListener(this, 1));
        View repeatLayout = findViewById(R.id.layout_call_repeat);
        // The repeat row only shows for the incoming call item, though it gets a click listener in
        // every case.
        repeatLayout.setVisibility("incoming call".equals(appPackageName) ? View.VISIBLE : View.GONE);
        repeatLayout.setOnClickListener(new NotificationDetailClickListener(this, 3));
        findViewById(R.id.layout_app_settings).setOnClickListener(new SettingsClickListener(19, this));
    }

    public void selectOption(boolean details) {
        // Stores one of the two values that onCreate reads back.
        AlarmSettings.setNotificationType(appPackageName, details ? "details" : "summary");
        showOption(details);
    }

    /**
     * Sets both radios on purpose, so exactly one of them is shown as checked.
     */
    private void showOption(boolean details) {
        detailsRadio.setChecked(details);
        summaryRadio.setChecked(!details);
    }

    public void setOptionsVisibility(int visibility) {
        optionsLayout.setVisibility(visibility);
    }

    /**
     * Stores the switch's state. Reading notifications aloud also needs notification access, which
     * is asked for when it is missing.
     */
    public void applyNotificationState(boolean enabled) {
        Log.i(TAG, "applyNotificationState() : " + enabled);
        // Stored as "on" or "off" whatever else follows.
        AlarmSettings.setState(appPackageName, enabled ? "on" : "off");
        setOptionsVisibility(enabled ? View.VISIBLE : View.GONE);
        // The dialog is built only when turning on, when access is missing, and when no dialog is
        // recorded. Turning off never asks.
        if (enabled && !AlarmSettings.isNotificationListenerEnabled() && allowNotificationAccessDialog == null) {
            showAllowNotificationAccessDialog();
        }
    }

    private void showAllowNotificationAccessDialog() {
        Log.i(TAG, "showAllowNotificationAccessDialog()");
        AlertDialogBuilder builder = new AlertDialogBuilder(this);
        AlertDialogBuilderParams params = builder.params;
        params.title = getString(R.string.turn_on_notifications_dialog_title, getString(R.string.app_name));
        params.message = getString(R.string.turn_on_notifications_dialog_content, getString(R.string.app_name));
        builder.setPositiveButton(R.string.ok, new NotificationAccessDialogListener(this, 0));
        builder.setNegativeButton(R.string.cancel, new NotificationAccessDialogListener(this, 1));
        params.onCancelListener = new DialogCancelListener(2, this);
        params.onDismissListener = new DismissListener(3, this);
        // Back presses and outside taps do not close it, so the user has to pick one of the
        // buttons.
        params.cancelable = false;
        allowNotificationAccessDialog = builder.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array counts as not granted, so a request that ends with no answers
        // turns the switch off.
        boolean granted = grantResults.length > 0;
        // Granted only if every result is 0, the granted value. For example, {0, -1} gives false.
        // Every request code is handled the same way.
        for (int result : grantResults) {
            granted &= result == 0;
        }
        if (granted) {
            applyNotificationState(true);
        } else {
            // On a refusal the switch goes back off.
            notificationSwitch.setChecked(false);
        }
    }
}
