/*
 * Dispatches clicks on SoundEffectActivity's views by a type fixed at construction, sending an
 * analytics event in most branches. Some branches open another screen, some forward a row click to
 * a switch through performClick, and the switch branches apply the new state. The volume
 * normalization branch changes the setting in several places in turn: the in-memory
 * earbudSettings, DeviceSettings, an SPP message through Application.coreService, a stored
 * preference, a broadcast and the analytics status.
 */
package app.soundeffect;

import app.prefs.BaseScreen;

import com.samsung.accessory.hearablemgr.common.util.Util;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.bigdata.SA$Event;
import com.samsung.accessory.hearablemgr.module.mainmenu.EqualizerActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.FitTestActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity;
import com.samsung.accessory.hearablemgr.module.soundeffect.BrimeRenAppListActivity;
import com.samsung.accessory.hearablemgr.module.soundeffect.SoundEffectActivity;

import com.samsung.accessory.hearablemgr.core.EarBudsInfo;

import app.message.BooleanPairMessage;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import util.DeviceSettings;

public final class SoundEffectClickListener implements View.OnClickListener {
    /**
     * Values 0 to 8 have their own branches; any other value handles the voice boost switch.
     */
    public final int type;
    public final SoundEffectActivity activity;

    public SoundEffectClickListener(SoundEffectActivity soundEffectActivity, int i) {
        this.type = i;
        this.activity = soundEffectActivity;
    }

    @Override
    public final void onClick(View view) {
        SoundEffectActivity soundEffectActivity = this.activity;
        switch (this.type) {
            case 0:
                int i = SoundEffectActivity.DEFAULT_VALUE;
                La.i_2.f(soundEffectActivity, "this$0");
                SamsungAnalyticsUtil.sendEvent(SA$Event.EARBUDS_FIT_TEST, "SET301", null, null);
                soundEffectActivity.startActivity(new Intent(soundEffectActivity.context, FitTestActivity.class));
                break;
            case 1:
                int i2 = SoundEffectActivity.DEFAULT_VALUE;
                La.i_2.f(soundEffectActivity, "this$0");
                SamsungAnalyticsUtil.sendEvent(SA$Event._360_AUDIO_MENU, "SET301", null, null);
                soundEffectActivity.activity.startActivity(new Intent(soundEffectActivity.activity, SpatialAudioActivity.class));
                break;
            case 2:
                int i3 = SoundEffectActivity.DEFAULT_VALUE;
                La.i_2.f(soundEffectActivity, "this$0");
                CompoundButton compoundButton = soundEffectActivity.spatialAudioSwitch;
                La.i_2.c(compoundButton);
                boolean isChecked = compoundButton.isChecked();
                String str = SA$Event._360_AUDIO_SWITCH;
                String str2 = "b";
                SamsungAnalyticsUtil.sendEvent(str, "SET301", null, isChecked ? "a" : "b");
                // The status is computed from earbudSettings before updateSpatialAudio runs, so it
                // reflects the stored values at that moment rather than isChecked.
                EarBudsInfo earbudSettings = soundEffectActivity.earbudSettings;
                La.i_2.c(earbudSettings);
                // "a" when spatial audio and head tracking are on, "c" when spatial audio is off, else "b"
                status: {
                    if (earbudSettings.spatialAudio) {
                        EarBudsInfo earbudSettings2 = soundEffectActivity.earbudSettings;
                        La.i_2.c(earbudSettings2);
                        if (earbudSettings2.spatialAudioHeadTracking) {
                            str2 = "a";
                            break status;
                        }
                    }
                    EarBudsInfo earbudSettings3 = soundEffectActivity.earbudSettings;
                    La.i_2.c(earbudSettings3);
                    if (!earbudSettings3.spatialAudio) {
                        str2 = "c";
                    }
                }
                SamsungAnalyticsUtil.setStatusString("status0013", str2);
                // Spatial audio is updated first and the head tracking and other setting views are
                // refreshed after it.
                soundEffectActivity.updateSpatialAudio(isChecked, true);
                soundEffectActivity.updateHeadTrackingView();
                soundEffectActivity.updateSettingViews();
                break;
            case 3:
                int i4 = SoundEffectActivity.DEFAULT_VALUE;
                La.i_2.f(soundEffectActivity, "this$0");
                SamsungAnalyticsUtil.sendEvent("event0056", "SET301", null, null);
                // Starts another SoundEffectActivity from within this one.
                soundEffectActivity.startActivity(new Intent(soundEffectActivity.context, SoundEffectActivity.class));
                break;
            case 4:
                int i5 = SoundEffectActivity.DEFAULT_VALUE;
                La.i_2.f(soundEffectActivity, "this$0");
                View view2 = soundEffectActivity.volumeNormalizationSwitch;
                La.i_2.c(view2);
                view2.performClick();
                break;
            case 5:
                int i6 = SoundEffectActivity.DEFAULT_VALUE;
                La.i_2.f(soundEffectActivity, "this$0");
                SamsungAnalyticsUtil.sendEvent("event0053", "SET301", null, null);
                CompoundButton compoundButton2 = soundEffectActivity.volumeNormalizationSwitch;
                La.i_2.c(compoundButton2);
                // Read after the switch toggled, so this is the new state.
                boolean isChecked2 = compoundButton2.isChecked();
                Log.i(soundEffectActivity.TAG, "handleVolumeNormalizationOnClicked: " + isChecked2);
                EarBudsInfo earbudSettings4 = soundEffectActivity.earbudSettings;
                La.i_2.c(earbudSettings4);
                // The in-memory setting must change before the message is built, because
                // BooleanPairMessage reads volumeNormalization from earbudSettings; reversing the
                // order would send the old value.
                earbudSettings4.volumeNormalization = isChecked2;
                DeviceSettings.setVolumeNormalization(isChecked2);
                // The message pairs the current conversationBoost with the new normalization
                // value, so both go out together though only one changed.
                Application.coreService.sendSppMessage(new BooleanPairMessage(soundEffectActivity.earbudSettings.conversationBoost, soundEffectActivity.earbudSettings.volumeNormalization));
                BaseScreen.putBooleanPreference("preference_volume_normalization", isChecked2);
                Util.sendPermissionBroadcast(Application.instance, new Intent("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_VOLUME_NORMALIZATION_UPDATED"));
                EarBudsInfo earbudSettings5 = soundEffectActivity.earbudSettings;
                La.i_2.c(earbudSettings5);
                SamsungAnalyticsUtil.setStatusString("status0016", earbudSettings5.volumeNormalization ? "1" : "0");
                break;
            case 6:
                int i7 = SoundEffectActivity.DEFAULT_VALUE;
                La.i_2.f(soundEffectActivity, "this$0");
                // Unlike branches 0, 1, 2, 3, 5, 7 and the default, this branch sends no analytics
                // event, and neither do 4 and 8.
                soundEffectActivity.startActivity(new Intent(soundEffectActivity.context, BrimeRenAppListActivity.class));
                break;
            case 7:
                int i8 = SoundEffectActivity.DEFAULT_VALUE;
                La.i_2.f(soundEffectActivity, "this$0");
                SamsungAnalyticsUtil.sendEvent(SA$Event.EQUALIZER, "SET301", null, null);
                soundEffectActivity.activity.startActivity(new Intent(soundEffectActivity.activity, EqualizerActivity.class));
                break;
            case 8:
                int i9 = SoundEffectActivity.DEFAULT_VALUE;
                La.i_2.f(soundEffectActivity, "this$0");
                View view3 = soundEffectActivity.voiceBoostSwitch;
                La.i_2.c(view3);
                // performClick toggles the voice boost switch and runs its click listener.
                view3.performClick();
                break;
            default:
                int i10 = SoundEffectActivity.DEFAULT_VALUE;
                La.i_2.f(soundEffectActivity, "this$0");
                SamsungAnalyticsUtil.sendEvent("event0052", "SET301", null, null);
                CompoundButton compoundButton3 = soundEffectActivity.voiceBoostSwitch;
                La.i_2.c(compoundButton3);
                soundEffectActivity.handleVoiceBoostOnClicked(compoundButton3.isChecked());
                break;
        }
    }
}
