// Stand-in for braladex.BralaDexUtil, outside code that no registry here serves: tells whether the framework is the maker's platform.
package braladex;

import android.os.Build;

public class BralaDexUtil {

    /** True when the framework's Build.VERSION carries the maker's platform version field. */
    public static boolean isSEPDevice() {
        try {
            Build.VERSION.class.getField("SEM_PLATFORM_INT");
            return true;
        } catch (NoSuchFieldException e) {
            return false;
        }
    }
}
