// Stand-in for the account service's request checks, outside code that no registry here serves: a token request needs a context and a signed-in account; when either is missing the listener hears no value.
package satoken;

import android.content.Context;

import app.callback.ResultCallback;
import app.common.RetailExperienceAppSupport;
import app.pelletia.SaUtil;

public final class SaPreconditions {

    private SaPreconditions() {
    }

    public static boolean isFailed(Context context, ResultCallback listener) {
        SaSamsungTokenHelper.listener = listener;
        if (context != null && SaUtil.isSignedIn(context)) {
            return false;
        }
        if (listener != null) {
            listener.onResult(new RetailExperienceAppSupport(null));
        }
        return true;
    }
}
