// Stands in for outside code: the maker's neck posture library's neck motion calibrator (named app.headtracking.NeckMotionCalibrator in the code); startCalibration hands start message 3 to the calibrator's handler. This stand-in measures nothing and has no handler until the library gives one.
package app.headtracking;

import android.os.Handler;

public class NeckMotionCalibrator {
    public Handler handler;

    public void startCalibration() {
        if (handler != null) {
            handler.sendEmptyMessage(3);
        }
    }
}
