/*
 * getSystemProperty reads a system property through reflection and returns "" instead of failing.
 */
package app.system;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * Reads system properties, which the platform keeps behind a hidden class.
 */
public final class CountryCodeUtil {
    private static final String TAG = "Zenith_CountryCodeUtil";

    private CountryCodeUtil() {
    }

    public static String getSystemProperty(String key) {
        try {
            Method method = Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class);
            // The receiver is null because get is a static method; the second argument is the
            // default value.
            String value = (String) method.invoke(null, key, "");
            // Callers never receive null.
            return value == null ? "" : value;
        } catch (Throwable e) {
            Log.w(TAG, "getSystemProperty() : " + key + " : " + e);
            return "";
        }
    }
}
