/*
 * Static helpers for device registration: choosing the registry host, storing and validating
 * earbud serial numbers, saving agreed EULA and privacy-notice versions, and starting
 * AddDeviceThread. saveActivateSerialNumbers records serials under the last Bluetooth address;
 * sendAddDevice2 compares them with the serials AddDeviceThread stored after its last successful
 * send and starts a new thread only when one differs. sellOutRunning is shared with
 * AddDeviceThread and read and written under the SellOutUtil.class lock.
 */
package sellout.registration;

import kotlin.jvm.internal.Intrinsics;

import app.prefs.BaseScreen;

import app.bluetooth.helper.DeviceUtils;

import com.samsung.accessory.hearablemgr.common.util.Util;
import app.log.Logger2;

import braladex.android.os.SystemProperties;
import android.text.TextUtils;

public abstract class SellOutUtil {
    /**
     * Set by AddDeviceThread.run after its checks and cleared when it finishes; while true, new
     * registration threads return at once.
     */
    public static boolean sellOutRunning = false;

    /**
     * Uses the first source that gives a value: the network MCC, then the SIM MCC, then a country
     * ISO code. Example: a network MCC of 460 selects the host returned when isChinaServer is
     * true, whatever the SIM says; with both MCCs empty the ISO code goes through
     * DeviceUtils.isChinaRegion. If all three are empty, the other host is returned.
     */
    public static final String getServerUrl() {
        boolean isChinaServer = false;
        String tmcc = Util.getMccByNetwork();
        if (!TextUtils.isEmpty(tmcc)) {
            com.bumptech.glide.e_2.s("Zenith_SOAgentServiceUtil", "tmcc: " + tmcc);
            isChinaServer = Intrinsics.areEqual("460", tmcc);
        } else {
            String smcc = Util.getMcc();
            if (!TextUtils.isEmpty(smcc)) {
                com.bumptech.glide.e_2.s("Zenith_SOAgentServiceUtil", "smcc: " + smcc);
                isChinaServer = Intrinsics.areEqual("460", smcc);
            } else {
                String iso;
                if (Util.isSamsungDevice()) {
                    iso = SystemProperties.getCountryIso();
                } else {
                    iso = Util.getCountryIso();
                }
                if (!TextUtils.isEmpty(iso)) {
                    com.bumptech.glide.e_2.s("Zenith_SOAgentServiceUtil", "getCountryIso: " + iso);
                    isChinaServer = DeviceUtils.isChinaRegion(iso);
                }
            }
        }
        Logger2.logValue("getAddDeviceServer() isChinaServer : ", "Zenith_SOAgentServiceUtil", isChinaServer);
        return isChinaServer ? "https://registry-cn.example" : "https://registry.example";
    }

    /**
     * Each side is checked and saved on its own, and nothing is saved without a last Bluetooth
     * address, so the stored pair can mix old and new values.
     */
    public static final void saveActivateSerialNumbers(String leftSerialNumber, String rightSerialNumber) {
        if (isValidSerialNumber(leftSerialNumber)) {
            String str = BaseScreen.getLastBtAddress();
            if (str != null) {
                BaseScreen.putPreference("preference_sell_out.last_activate_serial_number0", leftSerialNumber, str, true);
            }
        }
        if (isValidSerialNumber(rightSerialNumber)) {
            String str = BaseScreen.getLastBtAddress();
            if (str != null) {
                BaseScreen.putPreference("preference_sell_out.last_activate_serial_number1", rightSerialNumber, str, true);
            }
        }
    }

    /**
     * Reads activate and last-sent serials for the given address, using a fallback that
     * isValidSerialNumber rejects, so a missing preference never counts as changed. It continues
     * if either side has a valid activate serial differing from the last sent one; example: left
     * unchanged and right new takes the right-changed path. The thread it starts runs after this
     * method returns and releases the lock.
     */
    public static final synchronized void sendAddDevice2(String key) {
        String activateSerialNumber0 = BaseScreen.getQuietStringPreferenceFor("preference_sell_out.last_activate_serial_number0", "00000000000", key);
        String activateSerialNumber1 = BaseScreen.getQuietStringPreferenceFor("preference_sell_out.last_activate_serial_number1", "00000000000", key);
        String oldLeft = BaseScreen.getQuietStringPreferenceFor("preference_sell_out.last_sell_out_serial_number0", "00000000000", key);
        String oldRight = BaseScreen.getQuietStringPreferenceFor("preference_sell_out.last_sell_out_serial_number1", "00000000000", key);

        if (!isValidSerialNumber(activateSerialNumber0) || Intrinsics.areEqual(activateSerialNumber0, oldLeft)) {
            if (!isValidSerialNumber(activateSerialNumber1) || Intrinsics.areEqual(activateSerialNumber1, oldRight)) {
                com.bumptech.glide.e_2.s("Zenith_SOAgentServiceUtil", "sendAddDevice is fail :: already registered");
                return;
            }
            com.bumptech.glide.e_2.s("Zenith_SOAgentServiceUtil", "right serial number is changed");
        } else {
            com.bumptech.glide.e_2.s("Zenith_SOAgentServiceUtil", "left serial number is changed");
        }

        // Registration also needs a stored firmware version for this address, which becomes
        // fwVersion in the request.
        String string = BaseScreen.getStringPreferenceFor("preference_sell_out.device_sw_version", "", key);
        if (TextUtils.isEmpty(string)) {
            com.bumptech.glide.e_2.s("Zenith_SOAgentServiceUtil", "sendAddDevice is fail :: It's not exist sw version");
            return;
        }

        com.bumptech.glide.e_2.s("Zenith_SOAgentServiceUtil", "sendAddDevice()");
        String serverUrl = getServerUrl();
        // Both activate serials are passed even when one is the rejected fallback; AddDeviceThread
        // then makes the valid side primary and marks the pair LEFT_ONLY or RIGHT_ONLY.
        new AddDeviceThread(serverUrl, "/api/v1/device", "POST", activateSerialNumber0, activateSerialNumber1, key).start();
    }

    public static final void setEulaVersion(String eulaUa) {
        com.bumptech.glide.e_2.s("Zenith_SOAgentServiceUtil", "setEulaVersion : " + eulaUa);
        BaseScreen.putStringPreference("preference_sell_out.eula_version", eulaUa);
    }

    public static final void setPrivacyNoticeVersion(String privacyNoticeUa) {
        com.bumptech.glide.e_2.s("Zenith_SOAgentServiceUtil", "setPrivacyNoticeVersion : " + privacyNoticeUa);
        BaseScreen.putStringPreference("preference_sell_out.privacy_notice", privacyNoticeUa);
    }


    /**
     * Returns false for null or empty input, for the fallback string used by sendAddDevice2, and
     * for any character at or below 0x1F; for example, a serial ending in a newline fails, while
     * any other non-empty string passes.
     */
    public static final boolean isValidSerialNumber(String serialNumber) {
        boolean isValid = true;
        if (TextUtils.isEmpty(serialNumber)) {
            isValid = false;
        } else {
            if (Intrinsics.areEqual("00000000000", serialNumber)) {
                com.bumptech.glide.e_2.s("Zenith_SOAgentServiceUtil", "isValidSN() :: you are using test devices");
                isValid = false;
            } else {
                char[] charArray = serialNumber.toCharArray();
                for (char ch : charArray) {
                    // Control characters are not allowed in a serial number
                    if (ch <= '\u001f') {
                        com.bumptech.glide.e_2.s("Zenith_SOAgentServiceUtil", "isValidSN() input : " + serialNumber);
                        isValid = false;
                        break;
                    }
                }
            }
        }
        return isValid;
    }
}
