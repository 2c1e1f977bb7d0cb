// Stand-in for com.samsung.sensor.hptlib.EarbudsContextListener, the maker's neck posture library that no registry here serves: receives the posture contexts the library detects.
package com.samsung.sensor.hptlib;

public interface EarbudsContextListener {
    void onContextReceived(short context);
}
