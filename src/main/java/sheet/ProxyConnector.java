package sheet;

import android.os.Handler;
import android.os.Looper;

import app.dispatch.DispatchRunnable;

/**
 * Brings a bottom sheet that is still settling to the state it was asked for, checking again on
 * the next frame while the drag helper is busy.
 */
public final class ProxyConnector {
    private static final long FRAME_MILLIS = 16L;

    public final Object sheet;
    public int state;
    public boolean pending;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ProxyConnector(Object sheet) {
        this.sheet = sheet;
    }

    public void retry(int state) {
        this.state = state;
        if (pending) {
            return;
        }
        pending = true;
        handler.postDelayed(new DispatchRunnable(2, this), FRAME_MILLIS);
    }
}
