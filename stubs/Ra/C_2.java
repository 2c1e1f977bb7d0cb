// Stand-in for the analytics SDK's package helper (named Ra.C_2 in the code), outside code that no registry here serves: Z gives the version name of the app the context belongs to, or an empty text when it cannot be read.
package Ra;

import android.content.Context;
import android.content.pm.PackageManager;

public final class C_2 {

    private C_2() {
    }

    public static String Z(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
