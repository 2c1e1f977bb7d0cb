/*
 * Static int fields, each set from the R.raw entry of the same name when the class is first
 * initialised; because they are not final, none is a compile-time constant.
 */
package res;

import com.samsung.accessory.hearablemgr.R;

public abstract class RawRes {
    /**
     * Four hearing_test_ fields carry a number in their names and hearing_test_standard carries
     * none; each one is a separate entry.
     */
    public static int hearing_test_270hz = R.raw.hearing_test_270hz;
    public static int hearing_test_4000hz = R.raw.hearing_test_4000hz;
    public static int hearing_test_6700hz = R.raw.hearing_test_6700hz;
    public static int hearing_test_800hz = R.raw.hearing_test_800hz;
    public static int hearing_test_standard = R.raw.hearing_test_standard;
    public static int neck_calibration_complete = R.raw.neck_calibration_complete;
    public static int piano_tips_quick_control_for_your_earbuds = R.raw.piano_tips_quick_control_for_your_earbuds;
    public static int tips_double_tap = R.raw.tips_double_tap;
    public static int tips_pairing = R.raw.tips_pairing;
    public static int tips_tap = R.raw.tips_tap;
    public static int tips_tap_and_hold = R.raw.tips_tap_and_hold;
    public static int tips_triple_tap = R.raw.tips_triple_tap;
    public static int zenith_lr_balance = R.raw.zenith_lr_balance;
}
