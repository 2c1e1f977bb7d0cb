/*
 * Turns a click on one of the calibration window's buttons into an empty message for the window's
 * handler; the button index selects the message from MESSAGES.
 */
package app.sht.debug;

import android.view.View;

/**
 * The calibration window's buttons: 0 start, 1 cancel, 2 reset, 3 bias check.
 */
public class ButtonClickListener implements View.OnClickListener {
    /**
     * Indexed by button, so only indexes 0 to 3 are valid.
     */
    private static final int[] MESSAGES = {3, 4, 5, 10};

    public final GyroCalWindow window;
    public final int button;

    public ButtonClickListener(GyroCalWindow window, int button) {
        this.window = window;
        this.button = button;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored while the window has no handler.
        if (window.handler != null) {
            window.handler.sendEmptyMessage(MESSAGES[button]);
        }
    }
}
