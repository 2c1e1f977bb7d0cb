// Stand-in for Lottie's Utils.dpScale (named units.DisplayScale in the code), outside code that no registry here serves: pixels per dp of the screen.
package units;

import android.content.res.Resources;

public final class DisplayScale {

    private DisplayScale() {
    }

    public static float dpScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
