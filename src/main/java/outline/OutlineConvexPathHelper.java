/*
 * Static pass-through that sets an Outline's shape from a convex Path.
 */
package outline;

import android.graphics.Outline;
import android.graphics.Path;

public abstract class OutlineConvexPathHelper {
    public static void setConvexPath(Outline outline, Path path) {
        outline.setConvexPath(path);
    }
}
