// Stand-in for the neck posture library's interface to its host app, outside code that no registry here serves: what the library asks of the app (context, link state, messages, stored calibration).
package com.samsung.accessory.hearablemgr.necklibrary;

import android.content.Context;

public interface NeckPostureTrackingInterface {

    interface SupportApi {
        Context getContext();

        boolean getSetting(String address);

        boolean isSppConnected(String address);

        boolean sendSppMessage(String address, byte id, byte[] data);

        boolean putPreferenceCalibration(String address, Float[] values);

        Float[] getPreferenceCalibration(String address);
    }
}
