package com.samsung.accessory.hearablemgr.module.home.card;

import com.bumptech.glide.d;
import com.samsung.accessory.hearablemgr.Application;

import app.callstate.AlarmConstants;
import app.callstate.AlarmSettings;
import app.prefs.BaseScreen;

/**
 * Tip asking for the phone and call log permissions while missed call notifications are on and
 * the permissions are still denied. Dismissing it (HomeCardClickListener) clears the show-again
 * preference.
 */
public final class CardPermissionMissedCall {
    public static boolean shouldShow() {
        return AlarmSettings.isNotificationEnabled(AlarmConstants.keys[1])
                && !d.J(Application.instance, d.E())
                && BaseScreen.getBooleanPreference("preference_tipcards.permission_missed_call_card_show_again", true);
    }
}
