package com.samsung.accessory.hearablemgr.core;

/**
 * What the fota provider is told about the connected earbuds.
 */
public class EarBudsFotaInfo {
    public String deviceId;
    public String salesCode;
    public String serialNumber;
    // The version as the fota provider takes it: the primary side's version twice, each followed by a slash.
    public String firmwareVersion;
}
