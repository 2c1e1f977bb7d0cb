// Stand-in for androidx.core's unhandled key event manager, outside code that no registry here serves: kept as a view tag before API 28; the views it watches, the keys captured per key code and the last event seen.
package keyevents;

import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class UnhandledKeyEventManager {
    public WeakHashMap<View, Boolean> views;
    public SparseArray<WeakReference<View>> capturedKeys;
    public WeakReference<KeyEvent> lastKeyEvent;
}
