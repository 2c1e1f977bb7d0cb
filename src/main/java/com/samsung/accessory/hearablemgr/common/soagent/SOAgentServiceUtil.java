/*
 * Keeps the sell-out registration state for a pair of earbuds in preferences and reports it to a
 * directory server on a background thread. Setters store serial numbers, software, EULA and
 * privacy-notice versions, SKU, heartbeat URL and next heartbeat time, and most getters take a
 * Bluetooth address. sendAddDevice POSTs only when a stored activated serial differs from the last
 * one sent successfully. sendHeartbeat PUTs to the stored heartbeat URL once the stored time has
 * passed, and falls back to sendAddDevice when no URL is stored. Both start SOAgentServiceThread,
 * which checks readiness under the class lock and, after a successful send, records the sent
 * serials so that the next add-device call is skipped.
 */
package com.samsung.accessory.hearablemgr.common.soagent;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.preference.Preferences;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import braladex.android.os.SystemProperties;
import android.util.Log;

public class SOAgentServiceUtil {
    private static final String TAG = "Zenith_SOAgentServiceUtil";

    private static final String DIR_TEST_SERVER_URL = "http://dir-stg-apis.test.example:8080";
    private static final String DIR_GLOBAL_SERVER_URL = "https://dir-apis.global.example";
    private static final String DIR_CHINA_SERVER_URL = "https://dir-apis.cn.example";
    private static final String ADD_ACCESSORY_API = "/api/v1/accessory";
    private static final String ADD_DEVICE_API = "/api/v1/device";
    private static final String ADD_HEARTBEAT_API = "/api/v1/device/heartbeat";
    private static final String DEFAULT_SKU = "ZZZ";
    private static final int RIGHT = 1;
    private static final int LEFT = 0;
    /**
     * Default returned for serial-number keys that were never stored. isValidSN rejects it, so an
     * unset slot is treated as absent.
     */
    private static final String testDeviceSN = "00000000000";

    /**
     * Set by a sending thread once it passes isReadyToSend and cleared when it finishes, so a
     * second thread started meanwhile gives up instead of sending twice. It is volatile because
     * the clear happens outside the class lock.
     */
    private static volatile boolean mIsRunningThread = false;

    /**
     * Rejects null or empty input, the test serial, and any string holding a character with code
     * 31 or below, e.g. "R5\n10". Printable text of any length passes.
     */
    public static boolean isValidSN(String serialNumber) {
        if (TextUtils.isEmpty(serialNumber)) {
            return false;
        }
        if (isTestSN(serialNumber)) {
            Log.d(TAG, "isValidSN() :: you are using test devices");
            return false;
        }

        char[] buf = serialNumber.toCharArray();
        for (char c : buf) {
            if (c <= 31) {
                Log.d(TAG, "isValidSN() input : " + serialNumber);
                return false;
            }
        }
        return true;
    }

    public static boolean isTestSN(String serialNumber) {
        return testDeviceSN.equals(serialNumber);
    }

    /**
     * Slot 0 is the left bud and slot 1 the right. An invalid value leaves the earlier stored
     * value in place rather than clearing it, and unlike the getters no Bluetooth address is
     * passed on write.
     */
    public static void setLastActivateSN(String serialNumberLeft, String serialNumberRight) {
        if (isValidSN(serialNumberLeft)) {
            Preferences.putStringSecure("preference_sell_out.last_activate_serial_number0", serialNumberLeft);
        }
        if (isValidSN(serialNumberRight)) {
            Preferences.putStringSecure("preference_sell_out.last_activate_serial_number1", serialNumberRight);
        }
    }

    public static String getLastActivateSNLeft(String btAddress) {
        return Preferences.getStringSecure("preference_sell_out.last_activate_serial_number0", testDeviceSN, btAddress);
    }

    public static String getLastActivateSNRight(String btAddress) {
        return Preferences.getStringSecure("preference_sell_out.last_activate_serial_number1", testDeviceSN, btAddress);
    }

    /**
     * Called only after a successful send, and the stored values are what isChangedSerialNumber
     * compares against. Empty input keeps the prior value.
     */
    public static void setLastSellOutSerialNumber(String serialNumberLeft, String serialNumberRight, String btAddress) {
        if (!TextUtils.isEmpty(serialNumberLeft)) {
            Preferences.putStringSecure("preference_sell_out.last_sell_out_serial_number0", serialNumberLeft, btAddress);
        }

        if (!TextUtils.isEmpty(serialNumberRight)) {
            Preferences.putStringSecure("preference_sell_out.last_sell_out_serial_number1", serialNumberRight, btAddress);
        }
    }

    /**
     * Returns true when either valid serial differs from the last one sent, with the left checked
     * first. A slot never sent reads back as the test serial, so any valid serial counts as
     * changed on first use. Invalid serials are ignored, so two invalid ones give false.
     */
    public static Boolean isChangedSerialNumber(String serialNumberLeft, String serialNumberRight, String btAddress) {
        String lastSellOutSerialNumberLeft = Preferences.getStringSecure("preference_sell_out.last_sell_out_serial_number0", testDeviceSN, btAddress);
        String lastSellOutSerialNumberRight = Preferences.getStringSecure("preference_sell_out.last_sell_out_serial_number1", testDeviceSN, btAddress);

        if (isValidSN(serialNumberLeft) && !serialNumberLeft.equals(lastSellOutSerialNumberLeft)) {
            Log.d(TAG, "left serial number is changed");
            return true;
        }

        if (isValidSN(serialNumberRight) && !serialNumberRight.equals(lastSellOutSerialNumberRight)) {
            Log.d(TAG, "right serial number is changed");
            return true;
        }

        return false;
    }

    /**
     * An empty version is stored as the literal "empty" rather than left blank.
     */
    public static void setDeviceSWVersion(String deviceSWVersion) {
        if (TextUtils.isEmpty(deviceSWVersion)) {
            Log.d(TAG, "setDeviceSWVersion() version is empty");
            deviceSWVersion = "empty";
        }
        Preferences.putString("preference_sell_out.device_sw_version", deviceSWVersion);
    }

    public static String getDeviceSWVersion(String btAddress) {
        return Preferences.getString("preference_sell_out.device_sw_version", "", btAddress);
    }

    public static String getClientVersion() {
        String gwVersion = "";
        String clientVersion = "";
        try {
            // Each lookup has its own try block, so a missing package leaves only its part "", as in
            // "GW:/Plugin:2.0"; otherwise like "GW:1.0/Plugin:2.0".
            gwVersion = Application.getContext().getPackageManager().getPackageInfo(UhmFwUtil.getUhmPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            clientVersion = Application.getContext().getPackageManager().getPackageInfo(Application.getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return "GW:" + gwVersion + "/Plugin:" + clientVersion;
    }

    public static String getEulaVersion(String btAddress) {
        return Preferences.getString("preference_sell_out.eula_version", "", btAddress);
    }

    public static void setEulaVersion(String eulaVersion) {
        Log.d(TAG, "setEulaVersion : " + eulaVersion);
        Preferences.putString("preference_sell_out.eula_version", eulaVersion);
    }

    /**
     * An empty value here means no privacy notice was accepted, and isAgreePrivacyNotice relies on
     * that.
     */
    public static String getPrivacyNoticeVersion(String btAddress) {
        return Preferences.getString("preference_sell_out.privacy_notice", "", btAddress);
    }

    public static void setPrivacyNoticeVersion(String privacyNoticeVersion) {
        Log.d(TAG, "setPrivacyNoticeVersion : " + privacyNoticeVersion);
        Preferences.putString("preference_sell_out.privacy_notice", privacyNoticeVersion);
    }

    public static String getCountryIso() {
        return SystemProperties.getCountryIso();
    }

    public static String getDeviceHostModelID() {
        return Build.MODEL;
    }

    public static String getDeviceHostModelOS() {
        return Build.VERSION.RELEASE;
    }

    /**
     * -1 marks that no heartbeat time was ever set, and isPassedHeartbeatTime treats it as not
     * due.
     */
    public static long getHeartbeatTime(String btAddress) {
        return Preferences.getLong("preference_sell_out.heartbeat_time", -1L, btAddress);
    }

    /**
     * Stores an absolute deadline in epoch milliseconds, not the day count: with date 7 it writes
     * now + 7 × 86400000 = now + 604800000 ms. The multiply is done in long, so large day counts
     * do not wrap as int.
     */
    public static void setHeartbeatTime(int date, String btAddress) {
        // date is a number of days
        Preferences.putLong("preference_sell_out.heartbeat_time", Calendar.getInstance().getTime().getTime() + (date * 86400000L), btAddress);
    }

    /**
     * Chooses the China endpoint when isChina is true and the global one otherwise.
     */
    public static String getAddDeviceServer() {
        boolean isChinaServer = isChina();
        Log.d(TAG, "getAddDeviceServer() isChinaServer : " + isChinaServer);
        return isChinaServer ? DIR_CHINA_SERVER_URL : DIR_GLOBAL_SERVER_URL;
    }

    /**
     * Checks the network MCC first and then the SIM MCC against "460". The first non-empty source
     * decides, so a non-matching network MCC returns false without looking at the SIM. With
     * neither available, it falls back to the sales code.
     */
    public static boolean isChina() {
        String mcc = Util.getMccByNetwork();
        if (!TextUtils.isEmpty(mcc)) {
            Log.d(TAG, "tmcc: " + mcc);
            return "460".equals(mcc);
        }

        mcc = Util.getMcc();
        if (!TextUtils.isEmpty(mcc)) {
            Log.d(TAG, "smcc: " + mcc);
            return "460".equals(mcc);
        }

        return isChinaModel();
    }

    /**
     * Matches the sales code, ignoring case, against a fixed list of six codes. An empty sales
     * code matches none and gives false.
     */
    public static boolean isChinaModel() {
        String salesCode = getSalesCode();

        return salesCode.equalsIgnoreCase("CTC")
                || salesCode.equalsIgnoreCase("CHN")
                || salesCode.equalsIgnoreCase("CHM")
                || salesCode.equalsIgnoreCase("CHU")
                || salesCode.equalsIgnoreCase("CHC")
                || salesCode.equalsIgnoreCase("CBK");
    }

    /**
     * Reads three system properties in order and keeps the first non-empty one, so the activated
     * id overrides the CSC code, which overrides the RIL code. If all three are empty, it yields
     * "".
     */
    public static String getSalesCode() {
        String salesCode = "";

        salesCode = SystemProperties.get("ro.boot.activatedid", "");
        Log.d(TAG, "activated id: " + salesCode);

        if (TextUtils.isEmpty(salesCode)) {
            salesCode = SystemProperties.get("ro.csc.sales_code", "");
            Log.d(TAG, "csc sales code: " + salesCode);
        }

        if (TextUtils.isEmpty(salesCode)) {
            salesCode = SystemProperties.get("ril.sales_code", "");
            Log.d(TAG, "ril code: " + salesCode);
        }

        return !TextUtils.isEmpty(salesCode) ? salesCode : "";
    }


    public static String getHeartbeatServer(String btAddress) {
        return Preferences.getStringSecure("preference_sell_out.heartbeat_url", "", btAddress);
    }

    public static void setHeartbeatServer(String server, String btAddress) {
        Preferences.putStringSecure("preference_sell_out.heartbeat_url", server, btAddress);
    }

    private static String getCurrentTime() {
        return timeToString(Calendar.getInstance().getTime().getTime());
    }

    private static String timeToString(long time) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        return sdf.format(time);
    }

    /**
     * Compares now against the stored deadline in epoch milliseconds. Equal times do not count as
     * passed.
     */
    public static boolean isPassedHeartbeatTime(String btAddress) {
        long current = Calendar.getInstance().getTime().getTime();
        long heartbeat = getHeartbeatTime(btAddress);

        Log.d(TAG, "heartbeatTime : " + timeToString(heartbeat));

        if(heartbeat == -1) {
            Log.d(TAG, "Heartbeat time is null");
            return false;
        }

        return current > heartbeat;
    }

    /**
     * A non-empty second SKU wins over the first. When both are empty, the one-argument overload
     * stores the default.
     */
    public static void setSKU(String sku, String secondSKU) {
        String sendSKU = !TextUtils.isEmpty(secondSKU) ? secondSKU : sku;

        setSKU(sendSKU);
    }

    /**
     * Keeps only the last three characters, e.g. "XX-ABC" becomes "ABC". For a string shorter than
     * three, the start index is negative, so substring throws, the exception is logged and nothing
     * is stored, leaving the earlier SKU or the default in place.
     */
    public static void setSKU(String sku) {
        try {
            Preferences.putString("preference_sell_out.device_sku", TextUtils.isEmpty(sku) ? DEFAULT_SKU : sku.substring(sku.length() - 3)); // last 3 chars are the SKU
        } catch (StringIndexOutOfBoundsException e) {
            Log.d(TAG, "setSKU() exception : " + e);
        }
    }

    public static String getSKU(String btAddress) {
        return Preferences.getString("preference_sell_out.device_sku", DEFAULT_SKU, btAddress);
    }

    /**
     * Builds the request payload for one send. The device ID, unique number and serial number all
     * use the registration serial, while the second ID carries the other serial or a side marker.
     * The EULA field joins both stored versions with a bar, e.g. "3|5". Network and SIM codes and
     * the timestamp are read here once, so every retry of the same object sends the same values.
     */
    private static AccessoryVO makeAccessoryVO(String regSerialNumber, String serialNumber, String btAddress) {
        AccessoryVO object = new AccessoryVO();
        object.setModelName(getModelName());
        object.setDeviceID("TWID:" + regSerialNumber);
        object.setSecondDeviceID("TWID:" + serialNumber);
        object.setCustomerCode(getSKU(btAddress));
        object.setUniqueNumber(regSerialNumber);
        object.setSerialNumber(regSerialNumber);
        object.setMccByNetwork(Util.getMccByNetwork());
        object.setMncByNetwork(Util.getMncByNetwork());
        object.setMccBySim(Util.getMcc());
        object.setMncBySim(Util.getMnc());
        object.setFingerPrint("");
        object.setFwVersion(getDeviceSWVersion(btAddress));
        object.setClientVersion(getClientVersion());
        object.setEulaVersion(getEulaVersion(btAddress) + "|" + getPrivacyNoticeVersion(btAddress));
        object.setCountryIso(getCountryIso());
        object.setDeviceHostModelID(getDeviceHostModelID());
        object.setDeviceHostModelOS("Android;" + getDeviceHostModelOS());
        object.setBTAddress(btAddress);
        object.setTimeStamp(getCurrentTime());

        return object;
    }

    private static boolean isAgreePrivacyNotice(String btAddress) {
        return !TextUtils.isEmpty(getPrivacyNoticeVersion(btAddress));
    }

    /**
     * Runs only when an activated serial differs from the last one sent and a software version is
     * stored; otherwise it returns without starting a thread. The synchronized method only
     * serializes the checks and the thread start, and the network work runs later on the new
     * thread.
     */
    public synchronized static void sendAddDevice(String btAddress) {
        String leftSN = getLastActivateSNLeft(btAddress);
        String rightSN = getLastActivateSNRight(btAddress);

        if (!isChangedSerialNumber(leftSN, rightSN, btAddress)) {
            Log.d(TAG, "sendAddDevice is fail :: already registered");
            return;
        }

        if (TextUtils.isEmpty(getDeviceSWVersion(btAddress))) {
            Log.d(TAG, "sendAddDevice is fail :: It's not exist sw version");
            return;
        }

        Log.d(TAG, "sendAddDevice()");

        String deviceSvr = getAddDeviceServer();
        String deviceApi = getAddDeviceApi();

        Thread thread = new SOAgentServiceThread(deviceSvr, deviceApi, "POST", leftSN, rightSN, btAddress);
        thread.start();
    }

    /**
     * With no stored heartbeat URL, it attempts an add-device registration instead. isForce skips
     * only the time check, not the URL check. Calling sendAddDevice while holding the same class
     * lock works because Java monitors are reentrant.
     */
    public synchronized static void sendHeartbeat(String btAddress, boolean isForce) {
        if (TextUtils.isEmpty(getHeartbeatServer(btAddress))) {
            Log.d(TAG, "sendHeartbeat is fail : Heartbeat server url is empty");
            sendAddDevice(btAddress);
            return;
        }

        if (!isForce && !isPassedHeartbeatTime(btAddress)) {
            Log.d(TAG, "sendHeartbeat is fail : Heartbeat time is not yet passed");
            return;
        }

        Log.d(TAG, "sendHeartbeat()");
        String leftSN = getLastActivateSNLeft(btAddress);
        String rightSN = getLastActivateSNRight(btAddress);

        String deviceSvr = getHeartbeatServer(btAddress);
        String deviceApi = getHeartbeatApi();

        Thread thread = new SOAgentServiceThread(deviceSvr, deviceApi, "PUT", leftSN, rightSN, btAddress);
        thread.start();
    }

    private static class SOAgentServiceThread extends Thread {
        private final String api;
        private final String server;
        private final String method;
        private final String leftSN;
        private final String rightSN;
        private final String btAddress;

        SOAgentServiceThread(String svr, String api, String method, String leftSN, String rightSN, String btAddress) {
            this.server = svr;
            this.api = api;
            this.method = method;
            this.leftSN = leftSN;
            this.rightSN = rightSN;
            this.btAddress = btAddress;
        }

        @Override
        public void run() {
            // The check and the flag set share the class lock, so of two threads started together
            // only one gets past isReadyToSend. The sends below run outside the lock.
            synchronized (SOAgentServiceUtil.class) {
                if (!isReadyToSend(leftSN, rightSN, btAddress)) {
                    return;
                }

                mIsRunningThread = true;
            }
            boolean isValidSNLeft = isValidSN(leftSN);
            boolean isValidSNRight = isValidSN(rightSN);
            boolean boFakeRegistration = isValidSNLeft && isValidSNRight;

            // If both serials are valid, the right one is registered and the left is sent as the
            // second ID. If only the right is valid, it goes with "RIGHT_ONLY". Otherwise the left
            // goes with "LEFT_ONLY", even when the left is also invalid: left "00000000000" and
            // right empty gives the test serial as the registration serial.
            String regSerialNumber = boFakeRegistration || isValidSNRight ? rightSN : leftSN;
            String serialNumber = boFakeRegistration ? leftSN : isValidSNRight ? "RIGHT_ONLY" : "LEFT_ONLY";

            boolean result = false;
            AccessoryVO accessoryVO = makeAccessoryVO(regSerialNumber, serialNumber, btAddress);
            AccessoryObject accessoryObject = new AccessoryObject(accessoryVO);

            // Makes up to three attempts. Each may call execute twice, so at most six requests go
            // out.
            for (int count = 0; count < 3; count++) {
                result = sendAccessoryInfo(server, api, method, accessoryObject);
                if (result) {
                    break;
                }
            }

            // Only a successful send records the serials. After a failure, the next sendAddDevice
            // sees them as changed again.
            if (result) {
                setLastSellOutSerialNumber(leftSN, rightSN, btAddress);
            }

            // Cleared without the lock. The volatile write makes the change visible to the next
            // isReadyToSend.
            mIsRunningThread = false;
        }

        /**
         * Checks, in order, that the privacy notice was accepted, that at least one serial is
         * non-empty, that the address is non-empty, that the network status is not negative, and
         * that no other send is in progress. Each failure is logged and returns false.
         */
        private boolean isReadyToSend(String leftSN, String rightSN, String btAddress) {
            if (!isAgreePrivacyNotice(btAddress)) {
                Log.d(TAG, "user is not agree new Privacy Notice");
                return false;
            }

            if (TextUtils.isEmpty(leftSN) && TextUtils.isEmpty(rightSN)) {
                Log.d(TAG, "serial number is empty");
                return false;
            }

            if (TextUtils.isEmpty(btAddress)) {
                Log.d(TAG, "device address is empty");
                return false;
            }

            int networkStatus = Util.getActiveNetworkInfo();
            if (networkStatus < 0) {
                Log.d(TAG, "Network is not available");
                return false;
            }

            if (mIsRunningThread) {
                Log.d(TAG, "Sell out thread is running...");
                return false;
            }
            return true;
        }

        /**
         * Maps the client result to success. Code 3 triggers one immediate second execute. A 2
         * after that means failure, and every other code, listed or not, counts as success.
         */
        private boolean sendAccessoryInfo(String svr, String api, String method, AccessoryObject accessoryObject) {
            AccessoryClient client = new AccessoryClient(svr, api, method, accessoryObject);

            int result = client.execute();
            if (result == 3) { // retry once right away
                Log.d(TAG, "Retry");
                result = client.execute();
            }

            if (result == 2) { // error
                Log.d(TAG, "Fail to send");
                return false;
            } else if (result == 1) {
                return true;
            } else if (result == 0) {
                return true;
            } else if (result == 4) {
                return true;
            }

            return true;
        }
    }

    public static String getModelName() {
        return "SM-R510";
    }

    public static String getAddDeviceApi() {
        return ADD_DEVICE_API;
    }

    public static String getHeartbeatApi() {
        return ADD_HEARTBEAT_API;
    }
}
