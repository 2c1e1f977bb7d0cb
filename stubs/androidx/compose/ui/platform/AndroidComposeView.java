// Stand-in for androidx.compose.ui.platform.AndroidComposeView, outside code that no registry here serves: the view that hosts a composition; its context becomes LocalContext.current, and x maps a screen position (two floats packed in a long) into its own coordinates.
package androidx.compose.ui.platform;

import android.content.Context;
import android.widget.FrameLayout;

import pointer.ScreenPositionMapper;

public class AndroidComposeView extends FrameLayout implements ScreenPositionMapper {
    public AndroidComposeView(Context context) {
        super(context);
        LocalContext.current = context;
    }

    @Override
    public long x(long positionOnScreen) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        float px = Float.intBitsToFloat((int) (positionOnScreen >>> 32)) - location[0];
        float py = Float.intBitsToFloat((int) positionOnScreen) - location[1];
        return ((long) Float.floatToRawIntBits(px) << 32) | (Float.floatToRawIntBits(py) & 0xFFFFFFFFL);
    }
}
