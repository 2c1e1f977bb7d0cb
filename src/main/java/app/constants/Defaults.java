package app.constants;

import dispatch.KindDispatcher;

/**
 * Loading this class constructs a dispatcher that no field keeps.
 */
public abstract class Defaults {
    public static final int NONE = 0;

    static {
        new KindDispatcher(3);
    }
}
