/*
 * Abstract Binder base for the event interface; it declares only a zero flags constant.
 */
package app.dradalia.ipc;

import android.os.Binder;

public abstract class DmaInterfaceStub extends Binder implements DmaInterface {
    public static final int DEFAULT_FLAGS_PER_CLASS = 0;
}
