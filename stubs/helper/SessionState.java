// Stands in for outside code: the account SDK's session state (the context it runs in and the login state).
package helper;

import android.content.Context;

public final class SessionState {
    public static Context context;
    public static int loginState;
}
