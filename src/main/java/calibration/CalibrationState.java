package calibration;

import modes.AutoUpdateModes;

/** AutoUpdateModes' int-valued enum helpers under the name the calibration and setup code use, and a string join. */
public class CalibrationState extends AutoUpdateModes {

    public static String concat(String first, String second) {
        return first + second;
    }
}
