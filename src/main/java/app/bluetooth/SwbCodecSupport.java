/*
 * Reports SWB support for the connected device by asking the headset proxy two things through
 * vendor methods found by reflection. First it asks for a phone feature setting, then for a
 * headset setting. Each result or failure is logged under one tag.
 */
package app.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;
import kotlin.jvm.internal.Intrinsics;

public abstract class SwbCodecSupport {
    /**
     * True only when both the phone setting and the headset setting equal 1. The headset is not
     * queried if the phone check fails. Only reflective failures and NullPointerException are
     * caught; other exceptions propagate.
     */
    public static final boolean isSwbSupported(BluetoothHeadset headsetProxy) {
        Intrinsics.checkNotNullParameter(headsetProxy, "headsetProxy");
        try {
            // The method is found by name with one int parameter, and 301 is passed as given. A
            // null Integer result throws NullPointerException when unboxed, and that is caught
            // below.
            int semGetFeatureSetting = (Integer) BluetoothHeadset.class.getMethod("semGetFeatureSetting", int.class).invoke(headsetProxy, 301);
            Log.i("Zenith_BluetoothHfpSwbCodecMenu", "isPhoneSupportSWB = " + semGetFeatureSetting);
            if (semGetFeatureSetting != 1) {
                return false;
            }
        } catch (ReflectiveOperationException e) {
            // ReflectiveOperationException also covers InvocationTargetException, so an exception
            // thrown inside the vendor method ends up here too.
            Log.i("Zenith_BluetoothHfpSwbCodecMenu", "isPhoneSupportSWB not support method e = " + e);
            return false;
        } catch (NullPointerException e2) {
            Log.i("Zenith_BluetoothHfpSwbCodecMenu", "isPhoneSupportSWB not support method e = " + e2);
            return false;
        }
        try {
            // The device is read from the core service at call time and passed as it is, even when
            // null. The key 101 is passed as given.
            int semGetHeadsetSetting = (Integer) BluetoothHeadset.class.getMethod("semGetHeadsetSetting", BluetoothDevice.class, int.class).invoke(headsetProxy, Application.getCoreService().getConnectedDevice(), 101);
            Log.i("Zenith_BluetoothHfpSwbCodecMenu", "isHeadsetSupportSWB = " + semGetHeadsetSetting);
            if (semGetHeadsetSetting != 1) {
                return false;
            }
        } catch (ReflectiveOperationException e3) {
            // As above, this catch also covers exceptions thrown inside the vendor method and a
            // missing method.
            Log.i("Zenith_BluetoothHfpSwbCodecMenu", "isHeadsetSupportSWB not support method e = " + e3);
            return false;
        } catch (NullPointerException e4) {
            Log.i("Zenith_BluetoothHfpSwbCodecMenu", "isHeadsetSupportSWB not support method e = " + e4);
            return false;
        }
        return true;
    }
}
