/*
 * Static access points to the neck posture manager implementation held by the application's core
 * service: fetching its calibrator, linking a shared calibration manager to that calibrator,
 * reading the saved three-value calibration, and asking whether tracking runs. Instances only
 * carry a NeckPostureManager reference, and NeckReceiver hands that instance to the tracking
 * library's context detector.
 */
package app.core.service;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.service.INeckPostureManagerImpl;
import com.samsung.accessory.hearablemgr.core.service.NeckPostureManager;
import checks.NullChecks;
import com.samsung.sensor.hptlib.Calibrator;
import app.prefs.BaseScreen;
import app.calibrator.FrontCalibrator;

public final class NeckPostureHelper {
    public NeckPostureManager mNeckPostureManagerImpl;

    public NeckPostureHelper(NeckPostureManager neckPostureManager) {
        this.mNeckPostureManagerImpl = neckPostureManager;
    }

    /**
     * Looks the implementation up on every call instead of caching it. If the implementation is
     * unset, NullChecks.throwUninitialized is called, so a missing manager ends in an exception
     * rather than a null result.
     */
    public static final Calibrator getCalibrator() {
        INeckPostureManagerImpl neckPostureManager = Application.coreService.getNeckPostureManager().mNeckPostureManagerImpl;
        if (neckPostureManager == null) {
            NullChecks.throwUninitialized("mNeckPostureManagerImpl");
            throw null;
        }
        Calibrator calibrator = neckPostureManager.getCalibrator();
        com.bumptech.glide.e_2.s("Zenith_NeckManagerImpl", "getCalibrator() : " + calibrator);
        return calibrator;
    }

    /**
     * Created lazily by getCalibrator2 and then kept for the life of the class; it stays null
     * until the first call.
     */
    private static support.RetailExperienceAppSupport calibrationManager;

    /**
     * The app's one neck calibration run, made on first use; the screens set its listener.
     */
    public static support.RetailExperienceAppSupport getCalibrator2() {
        if (calibrationManager == null) {
            calibrationManager = new support.RetailExperienceAppSupport();
        }
        // The library's calibrator runs the steps and tells the screen through the manager.
        FrontCalibrator calibrator = (FrontCalibrator) getCalibrator();
        // The link is redone on every call, so the shared manager follows whatever calibrator the
        // implementation currently returns. The cast fails with ClassCastException if that
        // calibrator is not a FrontCalibrator.
        calibrator.listener = calibrationManager;
        calibrationManager.frontCalibrator = calibrator;
        return calibrationManager;
    }

    /**
     * Reads the three stretch values saved for the last connected Bluetooth address and returns
     * them in index order 0, 1, 2.
     */
    public static Float[] getPreferenceCalibration() {
        com.bumptech.glide.e_2.s("Zenith_NeckManagerImpl", "getPreferenceCalibration()");
        return new Float[]{BaseScreen.getFloatPreference("preference_neck_stretch_value0", BaseScreen.getLastBtAddress()), BaseScreen.getFloatPreference("preference_neck_stretch_value1", BaseScreen.getLastBtAddress()), BaseScreen.getFloatPreference("preference_neck_stretch_value2", BaseScreen.getLastBtAddress())};
    }

    /**
     * Uses the same lookup and failure rule as getCalibrator, then delegates to the
     * implementation.
     */
    public static final boolean isTracking() {
        INeckPostureManagerImpl neckPostureManager = Application.coreService.getNeckPostureManager().mNeckPostureManagerImpl;
        if (neckPostureManager == null) {
            NullChecks.throwUninitialized("mNeckPostureManagerImpl");
            throw null;
        }
        return neckPostureManager.isTracking();
    }

    public NeckPostureHelper() {
    }
}
