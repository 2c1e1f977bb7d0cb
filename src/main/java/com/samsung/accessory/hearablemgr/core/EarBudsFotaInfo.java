package com.samsung.accessory.hearablemgr.core;

import com.samsung.accessory.hearablemgr.Application;

/**
 * What the fota provider is told about the connected earbuds.
 */
public class EarBudsFotaInfo {
    public String deviceId;
    public String salesCode;
    public String serialNumber;
    // The version as the fota provider takes it: the primary side's version twice, each followed by a slash.
    public String firmwareVersion;
    public String modelName;
    public int deviceType;

    /**
     * Takes the model name from the earbuds: the right side's when it reports one, else the
     * left side's, else "".
     */
    public void update() {
        EarBudsInfo budsInfo = Application.coreService.getEarBudsInfo();
        if (budsInfo.modelNameRight != null) {
            modelName = budsInfo.modelNameRight;
        } else if (budsInfo.modelNameLeft != null) {
            modelName = budsInfo.modelNameLeft;
        } else {
            modelName = "";
        }
    }
}
