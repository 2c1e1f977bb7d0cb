// Stand-in for com.samsung.scsp.common.PreferenceItem, outside code that no registry here serves: one stored value of the cloud library's preferences, with its default.
package com.samsung.scsp.common;

import android.content.SharedPreferences;

public class PreferenceItem {

    private final SharedPreferences preferences;
    private final String key;
    private final Object defaultValue;

    public PreferenceItem(SharedPreferences preferences, String key, Object defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static Object readValue(PreferenceItem item) {
        Object value = item.preferences.getAll().get(item.key);
        return value != null ? value : item.defaultValue;
    }
}
