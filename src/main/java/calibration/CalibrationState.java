package calibration;

import modes.AutoUpdateModes;

/** The same int-valued enum helpers as AutoUpdateModes, with the names the calibration and setup code use. */
public class CalibrationState extends AutoUpdateModes {

    public static int normalize(int value) {
        return ordinal(value);
    }

    public static String nameOf(int value) {
        return toModeName(value);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String getTerms(String first, String second) {
        return first + second;
    }
}
