// Stand-in for the device maker's platform version check (named support.FeatureSupport in the code), outside code that no registry here serves: whether the maker's platform version (Build.VERSION.SEM_PLATFORM_INT on its phones, none elsewhere) is at least the given one.
package support;

import android.content.Context;
import android.os.Build;

public final class FeatureSupport {
    private FeatureSupport() {
    }

    public static boolean isSupported(Context context, int version) {
        try {
            return Build.VERSION.class.getField("SEM_PLATFORM_INT").getInt(null) >= version;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
