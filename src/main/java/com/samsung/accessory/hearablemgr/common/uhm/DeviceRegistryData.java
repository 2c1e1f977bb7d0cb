package com.samsung.accessory.hearablemgr.common.uhm;

/**
 * One row of the host manager's device table. deviceId is the Bluetooth address; connected is 0
 * for an unpaired device and 2 for a connected one; lastLaunch is 1 for the last launched device.
 */
public class DeviceRegistryData {
    public String deviceId;
    public String packageName;
    public String deviceName;
    public String deviceFixedName;
    public Integer connected;
    public int lastLaunch;
}
