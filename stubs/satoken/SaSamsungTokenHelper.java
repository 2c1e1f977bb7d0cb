// Stand-in for the account service's token client, outside code that no registry here serves: the account service cannot be reached here, so a request answers the listener with the signed-in account's birthday (yyyyMMdd) as the account holds it, or no value.
package satoken;

import android.accounts.AccountManager;
import android.content.Context;

import java.lang.ref.WeakReference;

import app.callback.ResultCallback;
import app.common.RetailExperienceAppSupport;
import com.samsung.accessory.hearablemgr.common.util.SamsungKidAccountUtil;

public final class SaSamsungTokenHelper {
    public static WeakReference<Context> contextRef;
    public static boolean isTokenExpired;
    public static String scope;
    public static ResultCallback listener;

    private SaSamsungTokenHelper() {
    }

    public static void requestToken() {
        if (listener != null) {
            AccountManager accounts = AccountManager.get(contextRef.get());
            listener.onResult(new RetailExperienceAppSupport(accounts.getUserData(accounts.getAccountsByType(SamsungKidAccountUtil.TYPE_SAMSUNG_ACCOUNT)[0], "birthday")));
        }
    }

    public static void requestTokenFallback(Context context, ResultCallback listener) {
        if (listener != null) {
            listener.onResult(new RetailExperienceAppSupport(null));
        }
    }
}
