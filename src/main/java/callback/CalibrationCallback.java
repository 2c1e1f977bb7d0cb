package callback;

import java.util.concurrent.Callable;

/**
 * A callback handed to a service, a loader or an adapter, that reaches back to its owner (the
 * screen, or the loader that serves it). Kind 7 holds the device information last read by the
 * update agent (target).
 */
public final class CalibrationCallback implements Callable<Object> {

    private static volatile Object deviceInfo;

    public final int kind;
    public final Object activity;
    public final Object target;

    public CalibrationCallback(int kind) {
        this(kind, null);
    }

    public CalibrationCallback(int kind, Object owner) {
        this.kind = kind;
        this.activity = owner;
        this.target = kind == 7 ? deviceInfo : null;
    }

    // Kind 11 is the source of a background profile request: its value is what the owner loads.
    @Override
    public Object call() throws Exception {
        return ((Callable<?>) activity).call();
    }

    // Keeps the device information read from the earbuds for the kind 7 callbacks made after it.
    public static void handle(Object info) {
        deviceInfo = info;
    }
}
