// Stand-in for com.samsung.sensor.hptlib.EarbudsContextDetector, the maker's neck posture library that no registry here serves: holds the app's context listener; this stand-in detects no posture of its own.
package com.samsung.sensor.hptlib;

public class EarbudsContextDetector {
    private EarbudsContextListener listener;

    public void setContextListener(EarbudsContextListener listener) {
        this.listener = listener;
    }
}
