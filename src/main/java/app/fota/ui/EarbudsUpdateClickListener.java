/*
 * Handles clicks on two rows of the earbuds software-update screen, chosen by the type given at
 * construction. Type 0 logs, sends an analytics event and opens UserInitEntryActivity. Any other
 * type builds a non-cancelable auto-update dialog and preselects one of its three radio buttons
 * from the saved state. It then wires listeners to the radios, the option rows and the cancel
 * button, and shows the dialog while keeping it on the activity.
 */
package app.fota.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.accessorydm.ui.UserInitEntryActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.EarbudsSoftwareUpdateActivity;

import alert.AlertDialogBuilderParams;
import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.soagent.SOAgentServiceUtil;
import dialog.AlertDialogBuilder;
import app.system.CommonUtils2;
import modes.AutoUpdateModes;
import logging.AppLog;
import app.receiver.BackKeyDismissListener;
import res.Ids;
import res.Layouts;
import res.Strings;
import app.setupwizard.SwitchCheckedListener;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public final class EarbudsUpdateClickListener implements View.OnClickListener {
    public final int type;
    public final EarbudsSoftwareUpdateActivity activity;

    public EarbudsUpdateClickListener(EarbudsSoftwareUpdateActivity earbudsSoftwareUpdateActivity, int i) {
        this.type = i;
        this.activity = earbudsSoftwareUpdateActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EarbudsSoftwareUpdateActivity activity = this.activity;
        switch (this.type) {
            case 0:
                com.bumptech.glide.e_2.s("Zenith_EarbudsSoftwareUpdateActivity", "layout_download_install.onClick");
                SamsungAnalyticsUtil.sendEvent("7000", "700", null, null);
                AppLog.info("called from activity");
                // Opens the update entry screen as a new activity on top of this one; nothing here
                // waits for a result.
                activity.startActivity(new Intent(activity, UserInitEntryActivity.class));
                com.bumptech.glide.e_2.s("Zenith_EarbudsSoftwareUpdateActivity", "send broadcast : SOFTWARE_UPDATE");
                return;
            default: {
                com.bumptech.glide.e_2.s("Zenith_EarbudsSoftwareUpdateActivity", "layout_auto_update.onClick");
                View dialogView = View.inflate(activity, Layouts.check_box_auto_update, null);
                // The radios are kept in activity fields rather than locals, so activity code can
                // reach this dialog's buttons after onClick returns.
                activity.radioAutoUpdateNever = (RadioButton) dialogView.findViewById(Ids.radio_button_never);
                activity.radioAutoUpdateWifiOnly = (RadioButton) dialogView.findViewById(Ids.radio_button_using_wifi);
                activity.radioAutoUpdateMobile = (RadioButton) dialogView.findViewById(Ids.radio_button_using_wifi_mobile);
                TextView wifiText = (TextView) dialogView.findViewById(Ids.text_using_wifi);
                TextView mobileText = (TextView) dialogView.findViewById(Ids.text_using_wifi_mobile);
                // Regions matched by the sales code get the WLAN wording, and all others get the
                // Wi-Fi wording.
                if (DeviceUtils.isChinaRegion(SOAgentServiceUtil.getSalesCode())) {
                    wifiText.setText(Strings.auto_update_wlan_only_chn);
                    mobileText.setText(Strings.auto_update_mobile_chn);
                } else {
                    wifiText.setText(Strings.auto_update_wifi_only);
                    mobileText.setText(Strings.auto_update_mobile);
                }
                // 0 = never, 1 = Wi-Fi only, 2 = Wi-Fi and mobile data
                int mode = AutoUpdateModes.ordinal(CommonUtils2.getAutoUpdateState());
                // Exactly one flag is true for modes 0 to 2; for example, mode 1 checks only the
                // Wi-Fi radio, and any other mode leaves all three unchecked.
                boolean never = mode == 0;
                boolean usingWifi = mode == 1;
                boolean usingWifiMobile = mode == 2;
                // Each radio is checked before its listener is attached, so opening the dialog
                // fires no listener and does not rewrite the saved state.
                activity.radioAutoUpdateNever.setChecked(never);
                activity.radioAutoUpdateNever.setOnCheckedChangeListener(new AutoUpdateCheckedListener(activity, 0));
                activity.radioAutoUpdateWifiOnly.setChecked(usingWifi);
                activity.radioAutoUpdateWifiOnly.setOnCheckedChangeListener(new AutoUpdateCheckedListener(activity, 1));
                activity.radioAutoUpdateMobile.setChecked(usingWifiMobile);
                // The mobile radio uses SwitchCheckedListener with type 8 instead of
                // AutoUpdateCheckedListener.
                activity.radioAutoUpdateMobile.setOnCheckedChangeListener(new SwitchCheckedListener(8, activity));
                // The three option rows and the cancel button each get their own
                // AutoUpdateOptionClickListener type, 0 to 3 in that order.
                dialogView.findViewById(Ids.checkbox_never).setOnClickListener(new AutoUpdateOptionClickListener(activity, 0));
                dialogView.findViewById(Ids.checkbox_using_wifi).setOnClickListener(new AutoUpdateOptionClickListener(activity, 1));
                dialogView.findViewById(Ids.checkbox_using_wifi_mobile).setOnClickListener(new AutoUpdateOptionClickListener(activity, 2));
                ((Button) dialogView.findViewById(Ids.button_cancel)).setOnClickListener(new AutoUpdateOptionClickListener(activity, 3));
                // The dialog built here is stored in downloadDialog before show(), which gives the
                // activity a handle to it later.
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                AlertDialogBuilderParams params = (AlertDialogBuilderParams) builder.params;
                // With cancelable false the dialog does not close on its own from the back key or
                // outside touches, so the key listener set below handles the back key.
                params.cancelable = false;
                params.view = dialogView;
                params.onKeyListener = new BackKeyDismissListener(4);
                (activity.downloadDialog = builder.create()).show();
                SamsungAnalyticsUtil.sendEvent("SET135", "700", null, null);
                return;
            }
        }
    }
}
