/*
 * Handles three kinds of click on the settings screen, chosen by the type given at construction: 0
 * opens the search screen, 1 cancels the reset dialog, and any other value runs the account entry
 * action. The account action first asks Util whether the phone passes its device check. If it
 * does, it sends an analytics event and then either starts SaUtil's intent or hands the activity's
 * launcher to d.N. Otherwise it needs an active network, then either shows an account dialog
 * naming the account and the earbuds or falls back to d.N. All state it touches belongs to the
 * SettingsActivity passed in.
 */
package app.settings;

import app.res.StringRes;


import app.prefs.BaseScreen;

import com.samsung.accessory.hearablemgr.common.util.Util;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.bumptech.glide.d;
import com.samsung.accessory.hearablemgr.core.bigdata.SA$Event;
import com.samsung.accessory.hearablemgr.core.bigdata.SA$Screen;
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;

import java.util.Objects;

import app.pelletia.AccountDialogClickListener;
import app.pelletia.SaLog;
import app.pelletia.SaUtil;

import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.setupwizard.DialogButtonListener;

import dialog.AlertDialogBuilder;

import alert.AlertDialogBuilderParams;

public final class SettingsClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick: 0 and 1 are handled directly, and every other value takes the
     * account path.
     */
    public final int type;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int clickType = this.type;
        SettingsActivity settingsActivity = this.activity;
        switch (clickType) {
            case 0:
                Intent intent = new Intent(settingsActivity, SearchResultActivity.class);
                // Request code 77 is the value the activity's onActivityResult receives back when
                // the search screen returns.
                settingsActivity.startActivityForResult(intent, 77);
                return;
            case 1:
                settingsActivity.resetDialogHolder.cancel();
                return;
            default:
                // When this check passes, the branch always returns, so the network check and
                // dialog below run only on other devices.
                if (Util.isSamsungDevice()) {
                    SamsungAnalyticsUtil.sendEvent(SA$Event.SAMSUNG_ACCOUNT, SA$Screen.EARBUDS_SETTINGS, null, null);
                    // Only ActivityNotFoundException is caught: if no activity can take the
                    // intent, the click is logged and does nothing more.
                    try {
                        SaLog.info("Zenith_SettingsActivity", "performClickActionForSamsungDevices");
                        if (SaUtil.isElsaNorInstalled(settingsActivity)) {
                            settingsActivity.startActivity(SaUtil.getElsaNorIntent());
                        } else {
                            d.N(false, settingsActivity.launcher);
                        }
                        return;
                    } catch (ActivityNotFoundException e) {
                        SaLog.error("Zenith_SettingsActivity", "Cannot find activity to handle this action");
                        return;
                    }
                }
                // A result of -1 from getActiveNetworkInfo means no active network. The user gets
                // a long toast (duration 1 is Toast.LENGTH_LONG) and nothing else happens.
                if (Util.getActiveNetworkInfo() == -1) {
                    SaLog.info("Zenith_SettingsActivity", "No network available");
                    Toast.makeText(settingsActivity, settingsActivity.getString(StringRes.sa_network_error_text), 1).show();
                    return;
                }
                if (SaUtil.isElsaNorInstalled(settingsActivity)) {
                    SaLog.info("SaUiUtils", "showProfileClickPopUp");
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(settingsActivity);
                    String string = settingsActivity.getString(StringRes.samsung_account);
                    AlertDialogBuilderParams alertDialogBuilderParams = (AlertDialogBuilderParams) alertDialogBuilder.params;
                    alertDialogBuilderParams.title = string;
                    int manageTextResId = StringRes.manage_samsung_account_text;
                    String accountName = SaUtil.getAccountName(settingsActivity);
                    String deviceName = settingsActivity.getString(StringRes.device_name);
                    try {
                        // Any Throwable from the alias lookup is caught, so a failed lookup keeps
                        // the default device name instead of breaking the dialog.
                        String aliasName = BluetoothUtil.getAlias(BaseScreen.getLastBtAddress());
                        // Prefer the earbuds' Bluetooth alias over the default device name
                        if (!TextUtils.isEmpty(aliasName)) {
                            deviceName = aliasName;
                        }
                    } catch (Throwable e) {
                        SaLog.error("SaCommonUtils", "getBlueToothAliasName failed: " + e.getMessage());
                    }
                    // The format string takes two arguments, account name first and device name
                    // second, so their order here must match the string resource.
                    alertDialogBuilderParams.message = settingsActivity.getString(manageTextResId, accountName, deviceName);
                    // Both AccountDialogClickListener instances share the activity; the number (0
                    // for the positive button, 1 for the neutral one) picks which action runs.
                    alertDialogBuilder.setPositiveButton(settingsActivity.getString(StringRes.mobile_networks_remove_profile_btn_text), new AccountDialogClickListener(settingsActivity, 0));
                    alertDialogBuilder.setNegativeButton(settingsActivity.getString(StringRes.cancel_dialog_button), new DialogButtonListener(13));
                    String string2 = settingsActivity.getString(StringRes.manage_button);
                    AccountDialogClickListener listener = new AccountDialogClickListener(settingsActivity, 1);
                    // The neutral button is set on the builder params directly, unlike the
                    // positive and negative buttons, which go through setters.
                    alertDialogBuilderParams.neutralButtonText = string2;
                    alertDialogBuilderParams.neutralButtonListener = listener;
                    Dialog create = alertDialogBuilder.create();
                    // The dialog must be shown before getWindow is used. requireNonNull throws if
                    // no window exists, and gravity 80 (Gravity.BOTTOM) pins the dialog to the
                    // bottom of the screen.
                    create.show();
                    Window window = create.getWindow();
                    Objects.requireNonNull(window);
                    window.setGravity(80);
                    return;
                }
                // Reached when the phone fails the device check, a network is present and
                // SaUtil.isElsaNorInstalled returns false: this is the same launcher call used on
                // the other branch.
                d.N(false, settingsActivity.launcher);
                return;
        }
    }
}
