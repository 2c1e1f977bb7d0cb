/*
 * Lets the user move a debug overlay by dragging it. onTouch copies the window's last touch point
 * and window origin into a four-slot array, drag updates that array and the layout params, and the
 * results are written back. This lets both window classes share one drag routine without a common
 * type. Kind 0 casts to the compass window; any other kind is taken as the calibration window.
 */
package app.sht.debug;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

/**
 * Drags a debug overlay: kind 0 the compass window, kind 1 the calibration window.
 */
public class WindowTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object window;

    public WindowTouchListener(int kind, Object window) {
        this.kind = kind;
        this.window = window;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (kind == 0) {
            CompassWindow w = (CompassWindow) window;
            int[] state = {w.lastTouchX, w.lastTouchY, w.windowX, w.windowY};
            boolean dragging = drag(event, w.windowManager, v, w.layoutParams, state, w.isDragging);
            w.lastTouchX = state[0];
            w.lastTouchY = state[1];
            w.windowX = state[2];
            w.windowY = state[3];
            w.isDragging = dragging;
        } else {
            GyroCalWindow w = (GyroCalWindow) window;
            int[] state = {w.lastTouchX, w.lastTouchY, w.windowX, w.windowY};
            boolean dragging = drag(event, w.windowManager, v, w.layoutParams, state, w.isDragging);
            w.lastTouchX = state[0];
            w.lastTouchY = state[1];
            w.windowX = state[2];
            w.windowY = state[3];
            w.isDragging = dragging;
        }
        // Always consumes the event, so the view keeps receiving the rest of the gesture.
        return true;
    }

    private static boolean drag(MotionEvent event, WindowManager windowManager, View view,
            WindowManager.LayoutParams params, int[] state, boolean dragging) {
        // Raw coordinates are relative to the screen, so the offsets stay valid while the window
        // moves under the finger.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            // Records the finger position and the window origin, then starts dragging.
            case MotionEvent.ACTION_DOWN:
                state[0] = x;
                state[1] = y;
                state[2] = params.x;
                state[3] = params.y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    // The window moves by the finger's offset since the down event. Example: down
                    // at (300,500) with the window at (40,60), then a move to (320,490), gives
                    // params (60,50).
                    params.x = state[2] + x - state[0];
                    params.y = state[3] + y - state[1];
                    windowManager.updateViewLayout(view, params);
                }
                // A move without a preceding down leaves dragging off.
                return dragging;
            // Up, cancel and any other action end the drag.
            default:
                return false;
        }
    }
}
