// Stand-in for the analytics SDK's package checks (named appinfo.CompareUtil in the code), outside code that no registry here serves: the app's version name and the installed log agent's version code (0 when it is missing).
package appinfo;

import android.content.Context;
import android.content.pm.PackageManager;

public final class CompareUtil {

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static long getLogAgentVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo("com.sec.android.log.diagmonagent", 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
