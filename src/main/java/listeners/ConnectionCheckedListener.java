package listeners;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.samsung.accessory.hearablemgr.module.mainmenu.ConnectionsActivity;

import app.prefs.BaseScreen;

/**
 * The priority switches of the connections screen: kind 0 media audio (A2DP), 1 calls (headset).
 * On sets the profile's priority to 100, off to 0, through the Bluetooth priority provider.
 */
public final class ConnectionCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ConnectionsActivity activity;
    public final int kind;

    public ConnectionCheckedListener(ConnectionsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        String method = kind == 0 ? "semSetPriorityA2dp" : "semSetPriorityHeadset";
        Bundle extras = new Bundle();
        extras.putInt(method, checked ? 100 : 0);
        try {
            activity.getContentResolver().call(activity.providerUri, method, BaseScreen.getLastBtAddress(), extras);
        } catch (Exception e) {
            com.bumptech.glide.e_2.s("Zenith_ConnectionsActivity", "Error: " + e);
        }
    }
}
