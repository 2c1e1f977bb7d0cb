/*
 * Holds the calibration overlay's views, its drag state and the task and listener it drives.
 * setStatus is the one method: it pushes a status text and the matching button states onto the
 * status view's thread.
 */
package app.sht.debug;

import android.content.Context;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.StateCallback;
import app.sht.core.GyroCalTask;

/**
 * Debug overlay for manual gyro calibration; its handler is ComponentHandler kind 10.
 */
public class GyroCalWindow {
    public Context context;
    public Handler handler;
    public GyroCalTask calibrationTask;
    public StateCallback calibrationListener;
    public WindowManager windowManager;
    public LinearLayout layout;
    public WindowManager.LayoutParams layoutParams;
    public Button startButton;
    public Button cancelButton;
    public TextView statusView;
    public TextView biasView;
    public int lastTouchX;
    public int lastTouchY;
    public int windowX;
    public int windowY;
    public boolean isShown;
    public boolean isDragging;
    public boolean isCalibrating;

    /**
     * Shows the status and enables Start or Cancel to match whether a calibration runs.
     */
    public static void setStatus(GyroCalWindow window, String status) {
        // The flag is read now, on the caller's thread, so the posted update uses its value at
        // call time even if it changes before the update runs.
        boolean calibrating = window.isCalibrating;
        // post runs the update on the thread that owns statusView, so setStatus may be called from
        // another thread.
        window.statusView.post(() -> {
            window.statusView.setText(status);
            // Start and Cancel are always opposite: only one of them is enabled at a time.
            window.startButton.setEnabled(!calibrating);
            window.cancelButton.setEnabled(calibrating);
        });
    }
}
