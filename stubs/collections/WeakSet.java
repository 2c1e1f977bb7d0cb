// Stands in for outside code: androidx ArraySet as AppCompatDelegate uses it, a set of weak references to the live delegates.
package collections;

import java.lang.ref.WeakReference;
import java.util.LinkedHashSet;

public class WeakSet extends LinkedHashSet<WeakReference<?>> {
}
