package app.core;

import java.util.Set;

import javax.inject.Provider;

/**
 * A container that hands out the components it was built with, one at a time, as a set, or
 * through providers.
 */
public abstract class AppContext {

    public abstract Object get(Class cls);

    public abstract Set getSet(Class cls);

    public abstract Provider getProvider(Class cls);

    public abstract Provider getProviderSet(Class cls);

    /** The name of a connection state of a Bluetooth profile. */
    public static String toStateString(Integer state) {
        if (state == null) {
            return "null";
        }
        switch (state) {
            case 0:
                return "DISCONNECTED";
            case 1:
                return "CONNECTING";
            case 2:
                return "CONNECTED";
            case 3:
                return "DISCONNECTING";
            default:
                return "UNKNOWN(" + state + ")";
        }
    }
}
