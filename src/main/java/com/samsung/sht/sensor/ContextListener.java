/*
 * Callbacks through which a context monitor switches head tracking state.
 */
package com.samsung.sht.sensor;

public interface ContextListener {
    void onHeadTrackingOff();

    void onHeadTrackingOn();

    void onHeadTrackingPause();
    void onHeadTrackingResume();
    void onRecentering();
}
