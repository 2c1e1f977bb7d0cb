// Stands in for outside code: Material's ripple colour helper (named app.ripple.RippleColorUtil in the code); a missing colour list gives a transparent ripple.
package app.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

public final class RippleColorUtil {
    private RippleColorUtil() {
    }

    public static ColorStateList toRippleColor(ColorStateList colors) {
        return colors != null ? colors : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
