// Stand-in for the OneUI animation library's interpolator table, outside code that no registry here serves: the fade-in curve its widgets use.
package animation;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class Interpolators {
    public static final Interpolator FADE_IN = new PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f);

    private Interpolators() {
    }
}
