package app.core.service;

import com.samsung.accessory.hearablemgr.Application;
import checks.NullChecks;
import app.dispatch2.ByteWriter;
import com.samsung.sensor.hptlib.Calibrator;
import app.prefs.BaseScreen;
import app.tracking.NeckPostureTracking;

public final class NeckPostureHelper {
    public NeckPostureManager mNeckPostureManagerImpl;

    public NeckPostureHelper(NeckPostureManager neckPostureManager) {
        this.mNeckPostureManagerImpl = neckPostureManager;
    }

    /**
     * Reads the manager through the global core service, not through this instance's field.
     */
    public static final Calibrator getCalibrator() {
        NeckPostureManager neckPostureManager = Application.coreService.getNeckPostureManager().mNeckPostureManagerImpl;
        if (neckPostureManager == null) {
            NullChecks.throwUninitialized("mNeckPostureManagerImpl");
            // Reached only if the call above returns; throwing null then raises a
            // NullPointerException, so this path always throws.
            throw null;
        }
        // Assumes the library is a ByteWriter whose core is a NeckPostureTracking, as the Context
        // constructor builds it; otherwise this throws ClassCastException.
        Calibrator calibrator = ((NeckPostureTracking) ((ByteWriter) neckPostureManager.neckPostureLibrary).core).calibrator;
        com.bumptech.glide.e_2.s("Zenith_NeckManagerImpl", "getCalibrator() : " + calibrator);
        return calibrator;
    }

    public static Float[] getPreferenceCalibration() {
        com.bumptech.glide.e_2.s("Zenith_NeckManagerImpl", "getPreferenceCalibration()");
        // Returns the values in index order 0, 1, 2.
        return new Float[]{BaseScreen.getFloatPreference("preference_neck_stretch_value0", BaseScreen.getLastBtAddress()), BaseScreen.getFloatPreference("preference_neck_stretch_value1", BaseScreen.getLastBtAddress()), BaseScreen.getFloatPreference("preference_neck_stretch_value2", BaseScreen.getLastBtAddress())};
    }

    public static final boolean isTracking() {
        NeckPostureManager neckPostureManager = Application.coreService.getNeckPostureManager().mNeckPostureManagerImpl;
        if (neckPostureManager == null) {
            NullChecks.throwUninitialized("mNeckPostureManagerImpl");
            throw null;
        }
        return ((NeckPostureTracking) ((ByteWriter) neckPostureManager.neckPostureLibrary).core).isActive();
    }

    public NeckPostureHelper() {
    }
}
