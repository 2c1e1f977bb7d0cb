// Stand-in for com.samsung.android.feature.SemFloatingFeature, outside code that no registry here serves: reads each feature from the system property of the same name, false or empty when unset.
package com.samsung.android.feature;

import android.os.SystemProperties;

public class SemFloatingFeature {

    private static SemFloatingFeature instance;

    public static synchronized SemFloatingFeature getInstance() {
        if (instance == null) {
            instance = new SemFloatingFeature();
        }
        return instance;
    }

    public boolean getBoolean(String tag) {
        return SystemProperties.getBoolean(tag, false);
    }

    public String getString(String tag) {
        return SystemProperties.get(tag, "");
    }
}
