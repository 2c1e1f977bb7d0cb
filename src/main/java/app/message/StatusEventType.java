/*
 * Two-value kind, event or status, with a shared ZenithDeviceHelper built once with argument 4
 * when the enum loads.
 */
package app.message;

import app.zenith2.ZenithDeviceHelper;

public enum StatusEventType {
    EVENT,
    STATUS;

    public static final ZenithDeviceHelper pool;

    static  {
        pool = new ZenithDeviceHelper(4);
    }
}
