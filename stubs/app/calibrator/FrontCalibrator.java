// Stands in for outside code: the maker's neck posture library's calibrator (named app.calibrator.FrontCalibrator in the code); its handler takes the start messages (1 front calibration, 3 neck motion calibration). This stand-in measures nothing and has no handler until the library gives one.
package app.calibrator;

import android.os.Handler;

public class FrontCalibrator {
    public Handler handler;
}
