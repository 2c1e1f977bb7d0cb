package app.common;

import android.os.Handler;

import app.sht.debug.GyroCalWindow;

/**
 * Receives state changes. With a calibration window as owner, the state is the window's message
 * code and is sent to its handler.
 */
public class StateCallback {
    public final Object owner;
    public short state;

    public StateCallback() {
        this(null);
    }

    public StateCallback(Object owner) {
        this.owner = owner;
    }

    public void onStateChanged(short state) {
        this.state = state;
        if (owner instanceof GyroCalWindow) {
            Handler handler = ((GyroCalWindow) owner).handler;
            if (handler != null) {
                handler.sendEmptyMessage(state);
            }
        }
    }
}
