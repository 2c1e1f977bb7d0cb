// Stands in for outside code: the maker's android.os.SemSystemProperties, read here from the framework's system properties.
package android.os;

public class SemSystemProperties {

    public static boolean getBoolean(String key, boolean defaultValue) {
        return SystemProperties.getBoolean(key, defaultValue);
    }
}
