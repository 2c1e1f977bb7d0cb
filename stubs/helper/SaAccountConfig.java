// Stands in for outside code: the account service's sign-in settings (context and mode the helper reads).
package helper;

import android.content.Context;

public final class SaAccountConfig {
    public static Context context;
    public static int mode;
}
