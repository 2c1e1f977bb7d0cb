package app.bluetooth.helper;

import android.content.Context;

import com.samsung.accessory.hearablemgr.common.util.SamsungKidAccountUtil;

/**
 * The app's id at the account service, and the request codes of the parent and kids account
 * screens.
 */
public final class ClientIdProvider {
    // The ask-parent screen answers on request 0, the code the setup screens finish on.
    public static final int REQUEST_CODE_ASK_PARENT = 0;
    public static final int REQUEST_CODE_SA_KIDS = SamsungKidAccountUtil.REQUEST_CODE;

    private ClientIdProvider() {
    }

    public static String getClientId(Context context) {
        return SamsungKidAccountUtil.getAppID(context);
    }
}
