/*
 * Holds, for each supported model, a pair of sensor attitude quaternions and whether manual gyro
 * calibration is needed, and picks the entry from the app's package name. getModel turns the
 * package name into an index and getModelInfo uses that index into INFO, so the model constants
 * must stay in the same order as the INFO entries.
 */
package com.samsung.sht.sensor;

import android.content.Context;

public class ModelSensorInfo {
    /**
     * Each model value is the position of its entry in INFO, from DEFAULT at 0 to ZENITH at 4.
     */
    public static final int DEFAULT = 0;
    public static final int ATTIC = 1;
    public static final int BEAN = 2;
    public static final int BERRY = 3;
    public static final int ZENITH = 4;

    /**
     * Row indices into ATTITUDE for the two sides.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    // Sensor attitude quaternions per model
    public static final ModelSensorInfo[] INFO = {
                // Default
            new ModelSensorInfo(new float[][]{{1f, 0f, 0f, 0f}, {1f, 0f, 0f, 0f}}, true),
            new ModelSensorInfo(new float[][]{{+0.030f, +0.663f, -0.344f, -0.664f},
                                              {+0.141f, -0.798f, +0.000f, -0.586f}}, false),
            new ModelSensorInfo(new float[][]{{+0.5743f, -0.7319f, -0.0254f, -0.3659f},
                                              {+0.4747f, +0.1650f, +0.6969f, -0.5117f}}, true),
            new ModelSensorInfo(new float[][]{{+0.0851f, +0.6631f, +0.0951f, +0.7376f},
                                              {+0.0851f, +0.6631f, +0.0951f, -0.7376f}}, true),
            new ModelSensorInfo(new float[][]{{+0.445f, +0.546f, -0.215f, +0.676f},
                                              {+0.539f, +0.444f, +0.231f, -0.677f}}, false)
    };

    /**
     * Two rows of four floats, the row chosen by LEFT or RIGHT.
     */
    public final float[][] ATTITUDE;
    public final boolean MANUAL_GYROCAL_NEEDED;

    private ModelSensorInfo(float[][] attitude, boolean gyroCalNeeded) {
        ATTITUDE = attitude;
        MANUAL_GYROCAL_NEEDED = gyroCalNeeded;
    }

    public static int getModel(Context context) {
        // Read package name from context and decide sensor attitude used
        switch (context.getPackageName()) {
            case "com.samsung.accessory.atticmgr":
                return ATTIC;

            case "com.samsung.accessory.neobeanmgr":
                return BEAN;

            case "com.samsung.accessory.berrymgr":
                return BERRY;

            case "com.samsung.accessory.zenithmgr":
                return ZENITH;

            // Any unknown package name falls back to DEFAULT, so getModelInfo always gets an index
            // inside INFO.
            default:
                return DEFAULT;
        }
    }

    public static ModelSensorInfo getModelInfo(Context context) {
        return INFO[getModel(context)];
    }
}
