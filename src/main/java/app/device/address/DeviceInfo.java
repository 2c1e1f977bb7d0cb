package app.device.address;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import com.samsung.accessory.hearablemgr.module.LaunchActivity;

import app.bluetooth.helper.BluetoothAddressUtil;

/**
 * A device known to the host manager, and the static view of the device this plugin runs for.
 */
public class DeviceInfo {

    public String address;

    public String name;

    public String packageName;

    public Integer connectionState;

    public Integer lastLaunched;

    // The current device

    public static String getAddress() {
        return UhmFwUtil.getLastLaunchDeviceId();
    }

    public static String getDeviceAddress() {
        return getAddress();
    }

    public static String getConnectedAddress() {
        return getAddress();
    }

    public static String getCurrentDeviceAddress() {
        return getAddress();
    }

    public static String getCurrentAddress() {
        return getAddress();
    }

    public static String getCurrentDeviceType() {
        return getAddress();
    }

    public static String getDeviceId() {
        return getAddress();
    }

    public static String getDeviceInfo() {
        return getAddress();
    }

    public static String getDevice() {
        return getAddress();
    }

    public static String currentDevice() {
        return getAddress();
    }

    public static String getBtId() {
        return getAddress();
    }

    public static String getDefault() {
        return getAddress();
    }

    public static String getPluginPackageName() {
        return getAddress();
    }

    public static BluetoothDevice fromAddress(String address) {
        return BluetoothAddressUtil.getRemoteDevice(address);
    }

    public static int getDeviceType(String name) {
        return UhmFwUtil.getType(name);
    }

    public static Context getAppContext() {
        return Application.instance;
    }

    /**
     * Makes the address the current device and has the core service connect to it.
     */
    public static void connect(String address, boolean connect) {
        UhmFwUtil.setLastLaunchDeviceId(address);
        if (connect && Application.coreService != null) {
            Application.coreService.selectDevice(address);
        }
    }

    /**
     * A device that left the host manager is dropped as the current device.
     */
    public static void setEnabled(Context context, boolean enabled) {
        if (!enabled) {
            UhmFwUtil.clearLastLaunchDeviceId();
        }
    }

    // Host manager packages

    public static String getPackageName() {
        return UhmFwUtil.getUhmPackageName();
    }

    public static String getWearablePackageName() {
        return UhmFwUtil.getUhmPackageName();
    }

    public static String getManagerPackageName() {
        return UhmFwUtil.getUhmPackageName();
    }

    public static String getWatchPackageName() {
        return UhmFwUtil.getUhmPackageName();
    }

    public static String getGalaxyWearablePackage() {
        return UhmFwUtil.getUhmPackageName();
    }

    public static String getGatewayPackageName() {
        return UhmFwUtil.getUhmPackageName();
    }

    public static String getRuntimeUpdatePackage() {
        return UhmFwUtil.getUhmPackageName();
    }

    // Screens

    public static void handlePluginLaunch(Context context, String currentAddress, String address, String name) {
        UhmFwUtil.handlePluginLaunch(context, currentAddress, address, name);
    }

    public static void launch(Context context, String currentAddress, String address, String name) {
        UhmFwUtil.handlePluginLaunch(context, currentAddress, address, name);
    }

    public static void launchPlugin(Context context, String currentAddress, String address, String name) {
        UhmFwUtil.handlePluginLaunch(context, currentAddress, address, name);
    }

    public static void open(Context context, String currentAddress, String address, String name) {
        UhmFwUtil.handlePluginLaunch(context, currentAddress, address, name);
    }

    public static void switchDevice(Context context, String currentAddress, String address, String name) {
        UhmFwUtil.handlePluginLaunch(context, currentAddress, address, name);
    }

    public static void startDeviceSelection(Context context) {
        UhmFwUtil.startDeviceSelection(context, false);
    }

    public static void resetDevice(Context context, boolean finish) {
        UhmFwUtil.startDeviceSelection(context, finish);
    }

    public static void startSetupWizardWelcomeActivity(Context context) {
        UhmFwUtil.startSetupWizardWelcomeActivity(context, false);
    }

    public static void openMainScreen(Activity activity, boolean finish) {
        Intent intent = new Intent(activity, LaunchActivity.class);
        intent.putExtra("deviceid", getAddress());
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }
}
