package com.samsung.accessory.fotaprovider.controller;

import device.DeviceInfo;

/**
 * The earbuds' identity, version and type as the update agent is told them.
 */
public class DeviceInfoRequest {
    public final DeviceInfo deviceInfo = new DeviceInfo();
    public final String softwareVersion;
    public final int deviceType;

    public DeviceInfoRequest(String deviceId, String modelName, String salesCode, String softwareVersion, int deviceType) {
        deviceInfo.deviceId = deviceId;
        deviceInfo.modelName = modelName;
        deviceInfo.salesCode = salesCode;
        this.softwareVersion = softwareVersion;
        this.deviceType = deviceType;
    }
}
