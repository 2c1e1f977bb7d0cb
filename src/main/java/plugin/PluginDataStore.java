package plugin;

import java.util.ArrayList;

import com.samsung.accessory.hearablemgr.Application;

import app.ui.click.DashboardDevice;

/** Reads what the dashboard table holds for a device that another app serves. */
public final class PluginDataStore {

    // Null when the table has no row for the device or no battery level above zero.
    public static PluginBattery getBattery(String deviceId) {
        ArrayList<DashboardDevice> devices = com.bumptech.glide.e_2.H(Application.instance, deviceId);
        if (devices.isEmpty() || devices.get(0).batteryInfo <= 0) {
            return null;
        }
        return new PluginBattery(devices.get(0).batteryInfo);
    }
}
