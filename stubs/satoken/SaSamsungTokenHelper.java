// Stand-in for the account service's token client, outside code that no registry here serves: the account service cannot be reached here, so every request answers the listener with no value.
package satoken;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.callback.ResultCallback;
import app.common.RetailExperienceAppSupport;

public final class SaSamsungTokenHelper {
    public static WeakReference<Context> contextRef;
    public static boolean isTokenExpired;
    public static String scope;
    public static ResultCallback listener;

    private SaSamsungTokenHelper() {
    }

    public static void requestToken() {
        if (listener != null) {
            listener.onResult(new RetailExperienceAppSupport(null));
        }
    }

    public static void requestTokenFallback(Context context, ResultCallback listener) {
        if (listener != null) {
            listener.onResult(new RetailExperienceAppSupport(null));
        }
    }
}
