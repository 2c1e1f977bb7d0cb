package app.core.service;

import android.util.Log;

import app.message.Message2;
import app.prefs.BaseScreen;
import app.bluetooth.manager.AppUtils;
import com.samsung.accessory.hearablemgr.Application;

public final class AmbientSoundCallReceiver implements MessageListener {

    @Override
    public final void onMessage(Message2 message) {
        // Only message id 109 is handled; every other message is ignored.
        if (message.msgId == 109) {
            Log.d("Zenith_AmbientSoundDuringsCallNotiReceiver", "onSppMessage() : AMBIENT_DURING_CALL_NOTI");
            // No tip is needed when a connected device already has ambient sound during calls
            // turned on.
            if (Application.coreService.isConnected() && Application.coreService.earbudsState.ambientSoundDuringCall) {
                return;
            }
            // Otherwise the tip card is flagged to show again and the home screen is told to
            // refresh its tips.
            BaseScreen.putBooleanPreference("preference_tipcards.ambient_sound_during_call_show_again", Boolean.TRUE);
            AppUtils.sendBroadcast("HomeActivity.ACTION_UPDATE_UI_TIPS", Application.instance);
        }
    }
}
