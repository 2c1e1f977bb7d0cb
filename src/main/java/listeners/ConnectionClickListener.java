/*
 * Dispatches a click on a connections screen row by kind. The reset row opens either the reset
 * dialog or a low-battery dialog, depending on the earbuds' charge. The media audio and calls rows
 * toggle their switches, the cancel kind dismisses the activity's current dialog, and auto switch
 * opens the system Bluetooth settings. Any other kind opens the seamless connection screen.
 */
package listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import com.samsung.accessory.hearablemgr.module.mainmenu.ConnectionsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.SeamlessConnectionActivity;

/**
 * The rows of the connections screen: 0 reset, 1 media audio, 2 the reset dialog's cancel
 * button, 3 auto switch, 4 calls, 5 seamless connection.
 */
public final class ConnectionClickListener implements View.OnClickListener {
    public final ConnectionsActivity activity;
    public final int kind;

    public ConnectionClickListener(ConnectionsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // Reset needs 15 percent: the combined level when known, else either earbud.
                EarBudsInfo settings = Application.coreService.getEarBudsInfo();
                // For example, batteryTotal -1 with L 10 and R 20 passes on the right earbud,
                // while batteryTotal 14 fails even when one earbud reads 80.
                boolean enough = settings.batteryTotal != -1 ? settings.batteryTotal >= 15
                        : settings.batteryL >= 15 || settings.batteryR >= 15;
                if (enough) {
                    activity.resetDialog(view);
                } else {
                    activity.batteryLowDialog(view);
                }
                return;
            }
            case 1:
                // The row's click flips the switch, just as a tap on the switch itself would.
                activity.audioSwitch.toggle();
                return;
            case 2:
                // A null currentDialog is skipped.
                if (activity.currentDialog != null) {
                    activity.currentDialog.dismiss();
                }
                return;
            case 3:
                activity.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                return;
            case 4:
                activity.callsSwitch.toggle();
                return;
            default:
                activity.startActivity(new Intent(activity, SeamlessConnectionActivity.class));
                return;
        }
    }
}
