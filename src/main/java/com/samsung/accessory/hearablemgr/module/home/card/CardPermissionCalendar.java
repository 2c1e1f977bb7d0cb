package com.samsung.accessory.hearablemgr.module.home.card;

import com.bumptech.glide.d;
import com.samsung.accessory.hearablemgr.Application;

import app.callstate.AlarmConstants;
import app.callstate.AlarmSettings;
import app.prefs.BaseScreen;

/**
 * Tip asking for the calendar permission while schedule notifications are on and the permission
 * is still denied. Dismissing it (HomeCardClickListener) clears the show-again preference.
 */
public final class CardPermissionCalendar {
    public static boolean shouldShow() {
        return AlarmSettings.isNotificationEnabled(AlarmConstants.keys[3])
                && !d.J(Application.instance, new String[]{"android.permission.READ_CALENDAR"})
                && BaseScreen.getBooleanPreference("preference_tipcards.permission_calendar_card_show_again", true);
    }
}
