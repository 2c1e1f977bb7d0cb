/*
 * Plain FrameLayout subtype that FullscreenChromeClient uses as the black host for fullscreen
 * video.
 */
package app.fota.ui;

import android.content.Context;
import android.widget.FrameLayout;

public final class FullscreenVideoContainer extends FrameLayout {
    public FullscreenVideoContainer(Context context) {
        super(context);
    }
}
