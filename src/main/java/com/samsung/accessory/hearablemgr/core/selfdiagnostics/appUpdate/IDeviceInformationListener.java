package com.samsung.accessory.hearablemgr.core.selfdiagnostics.appUpdate;

import java.util.List;

/**
 * Receives the Bluetooth addresses of the earbuds registered for this app.
 */
public interface IDeviceInformationListener {
    void onDeviceInformation(List<String> deviceInformationList);
}
