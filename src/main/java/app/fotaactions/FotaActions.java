package app.fotaactions;

import com.samsung.accessory.hearablemgr.Application;

/**
 * Actions the update agent sends to the app's own receivers.
 */
public final class FotaActions {
    public static final String ACTION_SET_POLLING_TIME = "com.sec.android.fotaprovider.FOTA_POLLING_TIME_UPDATE_" + Application.instance.getPackageName();

    private FotaActions() {
    }
}
