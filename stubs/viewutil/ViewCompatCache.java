// Stands in for outside code: ViewCompat's map of views to their property animators (named viewutil.ViewCompatCache in the code).
package viewutil;

import java.util.WeakHashMap;

public final class ViewCompatCache {
    public static final WeakHashMap cache = new WeakHashMap();

    private ViewCompatCache() {
    }
}
