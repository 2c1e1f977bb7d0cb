// Stand-in for braladex.android.util.Log, outside code that no registry here serves: the platform log under a renamed package, for the one caller that names it in full.
package braladex.android.util;

public final class Log {

    public static int d(String tag, String msg) {
        return android.util.Log.d(tag, msg);
    }
}
