/*
 * Analytics event ids as string constants, all but four of them public. Each id is logged
 * unchanged as the eventId of SamsungAnalyticsUtil.sendEvent, so editing a value changes every log
 * line that carries it.
 */
package com.samsung.accessory.hearablemgr.core.bigdata;

/** Event ids of the analytics logs. Callers read them as SA$Event or through SA.Event. */
public class SA$Event {

    /**
     * A single shared instance lets the four private ids be read through instance getters.
     * SA.Event is not this object but an EventIds subclass instance.
     */
    public static final SA$Event INSTANCE = new SA$Event();

    /**
     * The ids mix prefixed forms and all-digit forms, and the code never parses them. They only
     * need to be distinct strings.
     */
    public static final String INLINE_QUE_STF_CLOSE = "CUE0002";
    public static final String INLINE_QUE_STF_START = "CUE0003";
    public static final String INLINE_QUE_WIDGET_LATER = "CUE0004";
    public static final String INLINE_QUE_WIDGET_ADD = "CUE0005";
    public static final String TIPS_CLOSE = "CUE0010";
    public static final String TIPS_LETS_GO = "CUE0011";
    public static final String EQUALIZER = "2328";
    public static final String _360_AUDIO_MENU = "2719";
    public static final String _360_AUDIO_SWITCH = "2720";
    public static final String EARBUDS_FIT_TEST = "2388";
    public static final String SAMSUNG_ACCOUNT = "SET0001";
    public static final String UPDATE_EARBUDS_SOFTWARE = "SET0002";
    public static final String ABOUT_EARBUDS = "SET0003";
    public static final String DIAGNOSTICS = "SET0014";
    public static final String HEARING_ENHANCEMENTS = "2376";
    public static final String IN_EAR_DETECTION = "SET0016";
    public static final String LABS = "SET0017";
    public static final String NECK_STRETCH_REMINDER = "SET126";
    public static final String NOTIFICATIONS = "SET0019";
    public static final String RESET_EARBUDS = "SET0022";
    public static final String SEAMLESS_EARBUDS_CONNECTION_SWITCH = "2364";
    public static final String VOICE_WAKE_UP_SWITCH = "2700";
    public static final String IN_EAR_DETECTION_SWITCH = "2372";
    public static final String VOICE_DETECT_SWITCH = "2381";
    public static final String FIND_MY_EARBUDS_PLAY_SOUND = "3101";
    public static final String AMPLIFY_AMBIENT = "SET0023";

    /**
     * These four have no public constant and are reachable only through the getters below, on
     * INSTANCE or on SA.Event.
     */
    private static final String APP_NOTIFICATION_LIST = "6602";
    private static final String EARBUDS_FIT_TEST_RETRY = "2390";
    private static final String SEARCH_APP = "6603";
    private static final String VOICE_DETECT = "1022";

    public String getAPP_NOTIFICATION_LIST() {
        return APP_NOTIFICATION_LIST;
    }

    public String getEARBUDS_FIT_TEST_RETRY() {
        return EARBUDS_FIT_TEST_RETRY;
    }

    public String getSEARCH_APP() {
        return SEARCH_APP;
    }

    public String getVOICE_DETECT() {
        return VOICE_DETECT;
    }
}
