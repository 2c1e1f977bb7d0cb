/*
 * Defines string constants used as preference keys; some are built by joining a group prefix and a
 * dotted suffix.
 */
package com.samsung.accessory.hearablemgr.common.preference;

class PreferenceKeyCommon {

    private static final String PREFERENCE_NOISE_CONTROLS ="preference_noise_controls";
    /**
     * The prefix is private, so outside code sees only this combined key.
     */
    public static final String NOISE_CONTROL_STATE = PREFERENCE_NOISE_CONTROLS + ".noise_control_state";
    public static final String PREFERENCE_SEARCH = "preference_search";
    public static final String PREFERENCE_SEARCH_VERSION = PREFERENCE_SEARCH + ".version";
    public static final String PREFERENCE_RUNTIME_UPDATE_TIMER = "preference_runtime_update_timer";

    public static final String DEVICE_FOTA_SKU = "preference_fota_sku";
    /**
     * Uses the same dotted form as the built keys but is written as a single literal.
     */
    public static final String FILEPATH = "preference_fota_process.filepath";
}
