/*
 * Supplies a per-device security code and caches it in a static field after the first non-empty
 * lookup. When Util's device check passes, the code is read from shared preferences; if the stored
 * value is blank, a new code is generated with SecureRandom and saved. On other devices the
 * platform's ANDROID_ID is used.
 */
package app.pelletia;


import com.samsung.accessory.hearablemgr.common.util.Util;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.samsung.accessory.hearablemgr.Application;

import java.security.SecureRandom;

public abstract class DeviceSecurityCodeUtil {
    public static final account.prefs.SharedPrefsStore securityPrefs = new account.prefs.SharedPrefsStore(
            Application.instance, "samsung_account_prefs");

    public static String sDeviceSecurityCode = "";

    @SuppressLint("HardwareIds")
    public static String getDeviceSecurityCode(final Context context) {
        SaLog.info("SaDeviceSecurityCodeUtil", "getDeviceSecurityCode");

        // Once the cached code is non-empty, later calls return it without touching preferences;
        // an empty or null ANDROID_ID leaves it empty, so the next call tries again.
        if (TextUtils.isEmpty(sDeviceSecurityCode)) {
            if (Util.isSamsungDevice()) {
                final account.prefs.SharedPrefsStore sp = securityPrefs;
                final String key = "DEVICE_SECURITY_CODE";

                final String result = ((SharedPreferences) sp.prefs).getString(key, "");
                boolean isEmpty = true;
                // A stored value counts as blank when every code point is whitespace, so an empty
                // string or only spaces triggers generation.
                for (int i = 0, length = result.length(); i < length;
                     i += Character.charCount(Character.codePointAt(result, i))) {
                    int codePoint = Character.codePointAt(result, i);
                    if (!Character.isWhitespace(codePoint)) {
                        isEmpty = false;
                        break;
                    }
                }

                if (isEmpty) {
                    // Four random 8-digit blocks
                    final StringBuilder code = new StringBuilder();
                    final SecureRandom random = new SecureRandom();
                    // Each block falls in 10000000..99999999 (nextInt 0 gives 10000000, 89999999
                    // gives 99999999), so it is always eight digits, and four blocks make a
                    // 32-digit code.
                    for (int i = 0; i <= 3; i++) {
                        code.append(random.nextInt(90000000) + 10000000);
                    }

                    boolean isEmpty2 = true;
                    final String finalResult = code.toString();
                    for (int i2 = 0, length2 = finalResult.length(); i2 < length2;
                         i2 += Character.charCount(Character.codePointAt(finalResult, i2))) {
                        int codePoint2 = Character.codePointAt(finalResult, i2);
                        if (!Character.isWhitespace(codePoint2)) {
                            isEmpty2 = false;
                            break;
                        }
                    }
                    // The fresh code is cached and written with apply(), which saves
                    // asynchronously.
                    if (!isEmpty2) {
                        sDeviceSecurityCode = finalResult;
                        ((SharedPreferences) sp.prefs).edit().putString(key, finalResult).apply();
                    }
                }
                else {
                    sDeviceSecurityCode = result;
                }
            }
            else {
                sDeviceSecurityCode = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            // The log shows only whether a code exists, never its value.
            SaLog.debug("SaDeviceSecurityCodeUtil",
                    "getDeviceSecurityCode, result = " + (TextUtils.isEmpty(sDeviceSecurityCode) ? "empty" : "****"));
        }
        return sDeviceSecurityCode;
    }
}
