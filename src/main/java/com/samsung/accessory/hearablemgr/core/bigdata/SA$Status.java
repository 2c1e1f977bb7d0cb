/*
 * Analytics status ids, for use as the statusId of setStatusString or setStatusInt. SA.Status
 * exposes them through INSTANCE.
 */
package com.samsung.accessory.hearablemgr.core.bigdata;

/** Status ids of the analytics logs. */
public final class SA$Status {

    public static final SA$Status INSTANCE = new SA$Status();

    public static final String TOUCH_AND_HOLD_LEFT = "2317";
    public static final String TOUCH_AND_HOLD_RIGHT = "2318";
    public static final String NOISE_REDUCTION = "SET50";
    public static final String IN_EAR_DETECTION_STATUS = "2373";
    public static final String IN_EAR_DETECTION_MEDIA_STATUS = "2374";
}
