// Stand-in for braladex.android.os.SystemProperties, outside code that no registry here serves: reads system properties from the framework.
package braladex.android.os;

import java.util.Locale;

public class SystemProperties {

    public static String get(String key, String def) {
        return android.os.SystemProperties.get(key, def);
    }

    /** The country the device was sold for, in lower case; the locale's country when the property is unset. */
    public static String getCountryIso() {
        String iso = android.os.SystemProperties.get("ro.csc.countryiso_code", "");
        if (iso.isEmpty()) {
            iso = Locale.getDefault().getCountry();
        }
        return iso.toLowerCase(Locale.ROOT);
    }
}
