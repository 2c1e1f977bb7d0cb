// Stands in for outside code: androidx AppCompatDelegate's shared night-mode state (the default mode and the live delegates, guarded by one lock).
package compat;

import collections.WeakSet;

public abstract class NightModeDelegate {
    public static final Object lock = new Object();
    public static final WeakSet activeDelegates = new WeakSet();
    // -100 is the real library's "unspecified"; -1 follows the system.
    public static int localNightMode = -100;
}
