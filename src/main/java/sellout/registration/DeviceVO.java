/*
 * Holds the registration fields that AddDeviceThread fills and then copies, one by one, into a
 * JSON body under its own key names. Although it extends JSONObject, the values live in plain
 * fields rather than in the JSON map.
 */
package sellout.registration;

import org.json.JSONObject;

public final class DeviceVO extends JSONObject {
    public String modelName;

    public String deviceId;

    public String secondDeviceId;

    public String customerCode;

    public String uniqueNumber;

    public String serialNumber;

    public String mccByNetwork;

    public String mncByNetwork;

    public String mccBySim;

    public String mncBySim;

    public String fingerPrint;

    public String fwVersion;

    public String clientVersion;

    public String eulaVersion;

    public String countryIso;

    public String deviceHostModelId;

    public String deviceHostModelOs;

    public String bdAddress;

    public String timeStamp;

    /**
     * AddDeviceThread does not set this, so toString prints null here for the objects it builds.
     */
    public String token;

    @Override
    public final String toString() {
        // Labels follow their own naming rather than the JSON keys, for example bdAddress prints
        // as mBTAddress.
        return "DeviceVO{mModelName='" + this.modelName + "', mDeviceID='" + this.deviceId + "', mSecondDeviceID='" + this.secondDeviceId + "', mCustomerCode='" + this.customerCode + "', mUniqueNumber='" + this.uniqueNumber + "', mSerialNumber='" + this.serialNumber + "', mMccByNetwork='" + this.mccByNetwork + "', mMncByNetwork='" + this.mncByNetwork + "', mMccBySim='" + this.mccBySim + "', mMncBySim='" + this.mncBySim + "', mFingerPrint='" + this.fingerPrint + "', mFwVersion='" + this.fwVersion + "', mClientVersion='" + this.clientVersion + "', mEulaVersion='" + this.eulaVersion + "', mCountryIso='" + this.countryIso + "', mDeviceHostModelID='" + this.deviceHostModelId + "', mDeviceHostModelOS='" + this.deviceHostModelOs + "', mBTAddress='" + this.bdAddress + "', mTimeStamp='" + this.timeStamp + "', mToken='" + this.token + "'}";
    }
}
