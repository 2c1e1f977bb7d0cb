/*
 * Registers a pair of earbuds with a remote device registry on a background thread. run first
 * checks the stored privacy-notice version, the serial numbers, the address and the network, then
 * claims the shared SellOutUtil.sellOutRunning flag so only one registration runs at a time. It
 * picks the primary serial, fills a DeviceVO from preferences, telephony and package data, copies
 * it into a DeviceRequest JSON body and sends it with HttpRequestSender. On success it stores the
 * sent serials as the last sold-out ones for that address, which SellOutUtil.sendAddDevice2 reads
 * to skip repeat sends, and it then clears the flag.
 */
package sellout.registration;

import app.prefs.BaseScreen;


import com.samsung.accessory.hearablemgr.common.util.Util;

import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;

import network.HttpRequestSender;

import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.samsung.accessory.hearablemgr.Application;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class AddDeviceThread extends Thread {
    /**
     * Appended to mServer to form the request URL and also handed to the sender as its api.
     */
    public final String mApi;

    public final String mDeviceAddress;

    public final String mLeftSerialNumber;

    public final String mMethod;

    public final String mRightSerialNumber;

    public final String mServer;

    /**
     * Only stores its arguments; all checks and network work happen in run once start is called.
     */
    public AddDeviceThread(String server, String api, String method, String leftSerialNumber, String rightSerialNumber, String address) {
        this.mServer = server;
        this.mApi = api;
        this.mMethod = method;
        this.mLeftSerialNumber = leftSerialNumber;
        this.mRightSerialNumber = rightSerialNumber;
        this.mDeviceAddress = address;
    }

    @Override
    public final void run() {
        // An empty privacy-notice version for this address stops the registration before the
        // running flag is taken, so these early returns need no cleanup.
        String sellOutAgreedPrivacyNoticeVersion = BaseScreen.getStringPreferenceFor("preference_sell_out.privacy_notice", "", this.mDeviceAddress);
        if (TextUtils.isEmpty(sellOutAgreedPrivacyNoticeVersion)) {
            com.bumptech.glide.e_2.s("Zenith_SOAgentServiceUtil", "user is not agree new Privacy Notice");
            return;
        }

        // One serial is enough; the request is skipped only when both are empty.
        if (TextUtils.isEmpty(this.mLeftSerialNumber) && TextUtils.isEmpty(this.mRightSerialNumber)) {
            com.bumptech.glide.e_2.s("Zenith_SOAgentServiceUtil", "serial number is empty");
            return;
        }

        if (TextUtils.isEmpty(this.mDeviceAddress)) {
            com.bumptech.glide.e_2.s("Zenith_SOAgentServiceUtil", "device address is empty");
            return;
        }

        // A negative value from getActiveNetworkInfo is treated as no connection.
        if (Util.getActiveNetworkInfo() < 0) {
            com.bumptech.glide.e_2.s("Zenith_SOAgentServiceUtil", "Network is not available");
            return;
        }

        // The check and the set share one class lock so two threads cannot both see false and
        // proceed; the static synchronized SellOutUtil.sendAddDevice2 uses this same monitor.
        synchronized (SellOutUtil.class) {
            if (SellOutUtil.sellOutRunning) {
                com.bumptech.glide.e_2.s("Zenith_SOAgentServiceUtil", "Sell out thread is running...");
                return;
            }
            SellOutUtil.sellOutRunning = true;
        }

        boolean earbudLeftValid = SellOutUtil.isValidSerialNumber(this.mLeftSerialNumber);
        boolean earbudRightValid = SellOutUtil.isValidSerialNumber(this.mRightSerialNumber);
        boolean bothValid = earbudLeftValid && earbudRightValid;
        // The right serial number is the primary one whenever it is valid
        String serialNumber;
        if (bothValid || earbudRightValid) {
            serialNumber = this.mRightSerialNumber;
        } else {
            serialNumber = this.mLeftSerialNumber;
        }
        // The second id is the left serial when both are valid, otherwise a marker for one side.
        // Example: left valid, right invalid gives deviceId TWID:<left> and secondDeviceId
        // TWID:LEFT_ONLY; both valid gives TWID:<right> and TWID:<left>. If neither is valid, the
        // left serial is still sent with LEFT_ONLY.
        String pairedDeviceId = bothValid ? this.mLeftSerialNumber : earbudRightValid ? "RIGHT_ONLY" : "LEFT_ONLY";

        DeviceVO deviceVo = new DeviceVO();
        deviceVo.modelName = "SM-R510";
        deviceVo.deviceId = "TWID:" + serialNumber;
        deviceVo.secondDeviceId = "TWID:" + pairedDeviceId;
        // Falls back to ZZZ when no SKU is stored for this address.
        deviceVo.customerCode = BaseScreen.getStringPreferenceFor("preference_sell_out.device_sku", "ZZZ", this.mDeviceAddress);
        deviceVo.uniqueNumber = serialNumber;
        deviceVo.serialNumber = serialNumber;

        deviceVo.mccByNetwork = Util.getMccByNetwork();

        String mncByNetwork = "";
        // The operator string is MCC followed by MNC, so the first three characters are dropped:
        // 310260 gives MNC 260, and a string of three or fewer characters leaves it empty.
        String networkOperator = ((TelephonyManager) Application.instance.getSystemService("phone")).getNetworkOperator();
        if (networkOperator != null && networkOperator.length() > 3) {
            mncByNetwork = networkOperator.substring(3);
        }
        deviceVo.mncByNetwork = mncByNetwork;

        deviceVo.mccBySim = Util.getMcc();

        String mncBySim = "";
        // Same split as above, applied to the SIM operator.
        String simOperator = ((TelephonyManager) Application.instance.getSystemService("phone")).getSimOperator();
        if (simOperator != null && simOperator.length() > 3) {
            mncBySim = simOperator.substring(3);
        }
        deviceVo.mncBySim = mncBySim;
        deviceVo.fingerPrint = "";
        deviceVo.fwVersion = BaseScreen.getStringPreferenceFor("preference_sell_out.device_sw_version", "", this.mDeviceAddress);

        String gatewayVersion = "";
        // If the gateway package is not found, its version stays empty, giving "GW:/Plugin:" and
        // the plugin version.
        String pluginVersion;
        try {
            // A null versionName is mapped to empty as well, so the gateway part never prints as
            // null.
            gatewayVersion = Application.instance.getPackageManager().getPackageInfo(UhmFwUtil.getUhmPackageName(), 0).versionName;
            if (gatewayVersion == null) {
                gatewayVersion = "";
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
        }
        try {
            pluginVersion = Application.instance.getPackageManager().getPackageInfo(Application.instance.getPackageName(), 0).versionName;
            if (pluginVersion == null) {
                pluginVersion = "";
            }
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            nameNotFoundException.printStackTrace();
            pluginVersion = "";
        }
        // Example: gateway 1.2 and plugin 3.4 give GW:1.2/Plugin:3.4.
        deviceVo.clientVersion = "GW:" + gatewayVersion + "/Plugin:" + pluginVersion;

        // Both agreed versions joined by a bar: EULA 2 and notice 5 give 2|5, and an unset EULA
        // version gives |5.
        deviceVo.eulaVersion = BaseScreen.getStringPreferenceFor("preference_sell_out.eula_version", "", this.mDeviceAddress) + "|" + BaseScreen.getStringPreferenceFor("preference_sell_out.privacy_notice", "", this.mDeviceAddress);

        deviceVo.countryIso = Util.getCountryIso();

        deviceVo.deviceHostModelId = Build.MODEL;

        deviceVo.deviceHostModelOs = "Android;" + Build.VERSION.RELEASE;
        deviceVo.bdAddress = this.mDeviceAddress;

        long millis = Calendar.getInstance().getTime().getTime();
        // Uses the phone's default locale and time zone, and the string carries no zone marker.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        deviceVo.timeStamp = formatter.format(millis);

        DeviceRequest deviceRequest = new DeviceRequest();
        // Values are copied into a separate JSONObject nested under deviceVO, because DeviceVO
        // keeps them in plain fields, not in its own JSON map.
        try {
            JSONObject deviceJson = new JSONObject();
            deviceJson.put("deviceModelName", deviceVo.modelName);
            deviceJson.put("deviceID", deviceVo.deviceId);
            deviceJson.put("secondDeviceID", deviceVo.secondDeviceId);
            deviceJson.put("customerCode", deviceVo.customerCode);
            deviceJson.put("uniqueNumber", deviceVo.uniqueNumber);
            deviceJson.put("serialNumber", deviceVo.serialNumber);
            deviceJson.put("mccByNetwork", deviceVo.mccByNetwork);
            deviceJson.put("mncByNetwork", deviceVo.mncByNetwork);
            deviceJson.put("mccBySim", deviceVo.mccBySim);
            deviceJson.put("mncBySim", deviceVo.mncBySim);
            deviceJson.put("fingerPrint", deviceVo.fingerPrint);
            deviceJson.put("fwVersion", deviceVo.fwVersion);
            deviceJson.put("clientVersion", deviceVo.clientVersion);
            deviceJson.put("eulaVersion", deviceVo.eulaVersion);
            deviceJson.put("countryIso", deviceVo.countryIso);
            deviceJson.put("deviceHostModelID", deviceVo.deviceHostModelId);
            deviceJson.put("deviceHostModelOS", deviceVo.deviceHostModelOs);
            deviceJson.put("accessoryBDAddress", deviceVo.bdAddress);
            deviceJson.put("accessoryTimeStamp", deviceVo.timeStamp);
            deviceRequest.put("deviceVO", deviceJson);
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        deviceRequest.deviceVo = deviceVo;

        boolean sent = false;
        // Up to three attempts, each of which can send twice when the first send returns 3, so at
        // most six sends. Only a final result of 2 counts as failure; any other value, including 3
        // again after the retry, ends the loop as sent.
        for (int i = 0; i < 3; i++) {
            HttpRequestSender sender = new HttpRequestSender();
            sender.url = this.mServer.concat(this.mApi);
            sender.method = this.mMethod;
            sender.request = deviceRequest;
            sender.api = this.mApi;
            // Result 3 asks for one immediate retry, result 2 means the request failed
            int result = sender.send();
            if (result == 3) {
                com.bumptech.glide.e_2.s("Zenith_SOAgentServiceUtil", "Retry");
                result = sender.send();
            }
            if (result == 2) {
                com.bumptech.glide.e_2.s("Zenith_SOAgentServiceUtil", "Fail to send");
                sent = false;
            } else {
                sent = true;
            }
            if (sent) {
                break;
            }
        }

        // Saved under the same address so SellOutUtil.sendAddDevice2 finds them equal to the
        // activate serials and skips a second registration; nothing is stored after three failed
        // attempts, so a later call tries again.
        if (sent) {
            if (!TextUtils.isEmpty(this.mLeftSerialNumber)) {
                BaseScreen.putPreference("preference_sell_out.last_sell_out_serial_number0", this.mLeftSerialNumber, this.mDeviceAddress, true);
            }

            if (!TextUtils.isEmpty(this.mRightSerialNumber)) {
                BaseScreen.putPreference("preference_sell_out.last_sell_out_serial_number1", this.mRightSerialNumber, this.mDeviceAddress, true);
            }
        }
        // Cleared under the same lock whether or not the send succeeded, letting the next
        // registration start.
        synchronized (SellOutUtil.class) {
            SellOutUtil.sellOutRunning = false;
        }
    }
}
