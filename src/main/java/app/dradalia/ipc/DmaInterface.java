/*
 * Empty Binder interface that both the event proxy and the stub implement.
 */
package app.dradalia.ipc;

import android.os.IInterface;

public interface DmaInterface extends IInterface {
}
