// Stand-in for the handler compatibility helper of androidx.core (named compat.AsyncHandlers in the code), outside code that no registry here serves: makes an asynchronous handler on the looper.
package compat;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {

    private AsyncHandlers() {
    }

    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
