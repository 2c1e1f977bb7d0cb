/*
 * Handles button clicks for several unrelated dialogs, picking an action by the integer fixed at
 * construction and casting the stored target to match. The actions are accepting re-agreement,
 * reconnecting to the last Bluetooth device, renaming the device, restarting a network task on a
 * home screen or pager adapter, opening notification listener settings, and finishing an activity.
 * Any value other than 0 to 7 takes the default branch.
 */
package agreement;


import app.prefs.BaseScreen;

import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import app.device.address.DeviceInfo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import app.log.Logger2;

import connect.ConnectTask;

import app.ui.click.ConnectResponseCallback;

import home.ui.BudsPagerAdapter;

import app.setupwizard2.NoticeHost;

import calibration.CalibrationStep;

import com.samsung.accessory.hearablemgr.module.aboutmenu.NordaVioActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.YouAreAllSetActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int type;

    public DialogClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        Object obj = this.target;
        switch (i2) {
            case 0:
                Log.d("Zenith_ReAgreeingDialog", "mOnClickOK.onClick()");
                ((ReAgreeingDialog) obj).onAgreeClicked();
                dialogInterface.dismiss();
                return;
            case 1:
                DeviceUtils.isVersionAtLeast(80000);
                // Dismisses first, then starts a connect to the last stored Bluetooth address.
                dialogInterface.dismiss();
                DeviceInfo.connect(BaseScreen.getLastBtAddress(), true);
                return;
            // Runs exactly the same steps as type 1.
            case 2:
                DeviceUtils.isVersionAtLeast(80000);
                dialogInterface.dismiss();
                DeviceInfo.connect(BaseScreen.getLastBtAddress(), true);
                return;
            case 3:
                NordaVioActivity nordaVioActivity = (NordaVioActivity) obj;
                // The edited text is copied into previousName first and then applied to the device
                // at the last stored address; setName's result is only used inside the message
                // text.
                nordaVioActivity.previousName = nordaVioActivity.deviceNameEdit.getText().toString();
                com.bumptech.glide.e_2.s("Zenith_NordaVioActivity", "editDialog() : rename : " + CalibrationStep.getDevice(BaseScreen.getLastBtAddress()).setName(nordaVioActivity.previousName));
                nordaVioActivity.updateDeviceName2();
                dialogInterface.cancel();
                return;
            case 4:
                HomeActivity homeActivity = (HomeActivity) obj;
                // Any task still held by the activity is cancelled first, so at most one runs. The
                // field is replaced only when the network is available; otherwise the no-network
                // dialog is shown and the cancelled task stays in the field.
                ConnectTask taskHandle = homeActivity.bindingHelper;
                if (taskHandle != null) {
                    taskHandle.cancel();
                }
                if (DeviceUtils.isNetworkAvailable()) {
                    homeActivity.bindingHelper = new ConnectTask(new ConnectResponseCallback(1, this));
                    homeActivity.bindingHelper.start();
                    return;
                } else {
                    UiUtil.showNoNetworkDialog(homeActivity);
                    return;
                }
            case 5:
                BudsPagerAdapter budsPagerAdapter = (BudsPagerAdapter) obj;
                // Same pattern as type 4, but the task lives in the adapter and the no-network
                // dialog uses the adapter's activity.
                ConnectTask taskHandle2 = budsPagerAdapter.listener;
                if (taskHandle2 != null) {
                    taskHandle2.cancel();
                }
                if (DeviceUtils.isNetworkAvailable()) {
                    budsPagerAdapter.listener = new ConnectTask(new ConnectResponseCallback(3, this));
                    budsPagerAdapter.listener.start();
                    return;
                } else {
                    UiUtil.showNoNetworkDialog(budsPagerAdapter.activity);
                    return;
                }
            case 6:
                Log.i("Zenith_TermsAndConditionsActivity", "showAllowNotificationAccessDialog() : OK");
                dialogInterface.dismiss();
                int i3 = TermsAndConditionsActivity.DEFAULT_REQUEST_CODE;
                Context context = (TermsAndConditionsActivity) obj;
                Log.i("Zenith_TermsAndConditionsActivity", "startNotificationListenerSettings()");
                try {
                    Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                    intent.addFlags(268435456);
                    // Written before startActivity, so the flag is set even when launching the
                    // settings screen throws; such exceptions are logged and swallowed.
                    BaseScreen.putBooleanPreference("request_permission_notification_access_dialog", Boolean.TRUE);
                    context.startActivity(intent);
                } catch (Exception e) {
                    Logger2.logException(e, "startNotificationListenerSettings() : Exception : ", "Zenith_TermsAndConditionsActivity");
                }
                return;
            case 7:
                ((YouAreAllSetActivity) obj).finish();
                dialogInterface.dismiss();
                return;
            default:
                ((NoticeHost) obj).getHostActivity().finish();
                dialogInterface.dismiss();
                return;
        }
    }
}
