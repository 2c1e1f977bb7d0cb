// Stand-in for the device maker's registration SDK value object (AccessoryVO), outside code that no registry here serves: the accessory's registration fields under the registry's JSON keys.
package com.samsung.accessory.hearablemgr.common.soagent;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessoryVO {

    final JSONObject json = new JSONObject();

    private void put(String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(key, e);
        }
    }

    public void setModelName(String modelName) {
        put("deviceModelName", modelName);
    }

    public void setDeviceID(String deviceID) {
        put("deviceID", deviceID);
    }

    public void setSecondDeviceID(String secondDeviceID) {
        put("secondDeviceID", secondDeviceID);
    }

    public void setCustomerCode(String customerCode) {
        put("customerCode", customerCode);
    }

    public void setUniqueNumber(String uniqueNumber) {
        put("uniqueNumber", uniqueNumber);
    }

    public void setSerialNumber(String serialNumber) {
        put("serialNumber", serialNumber);
    }

    public void setMccByNetwork(String mccByNetwork) {
        put("mccByNetwork", mccByNetwork);
    }

    public void setMncByNetwork(String mncByNetwork) {
        put("mncByNetwork", mncByNetwork);
    }

    public void setMccBySim(String mccBySim) {
        put("mccBySim", mccBySim);
    }

    public void setMncBySim(String mncBySim) {
        put("mncBySim", mncBySim);
    }

    public void setFingerPrint(String fingerPrint) {
        put("fingerPrint", fingerPrint);
    }

    public void setFwVersion(String fwVersion) {
        put("fwVersion", fwVersion);
    }

    public void setClientVersion(String clientVersion) {
        put("clientVersion", clientVersion);
    }

    public void setEulaVersion(String eulaVersion) {
        put("eulaVersion", eulaVersion);
    }

    public void setCountryIso(String countryIso) {
        put("countryIso", countryIso);
    }

    public void setDeviceHostModelID(String deviceHostModelID) {
        put("deviceHostModelID", deviceHostModelID);
    }

    public void setDeviceHostModelOS(String deviceHostModelOS) {
        put("deviceHostModelOS", deviceHostModelOS);
    }

    public void setBTAddress(String btAddress) {
        put("accessoryBDAddress", btAddress);
    }

    public void setTimeStamp(String timeStamp) {
        put("accessoryTimeStamp", timeStamp);
    }
}
