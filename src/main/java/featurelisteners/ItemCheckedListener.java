/*
 * Applies a switch change on the advanced features screen according to kind, either sending it to
 * the earbuds or opening a setup screen first.
 */
package featurelisteners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.CompoundButton;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.module.advancedfeature.AdvancedFeatureActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.NeckCalibrationActivity;

import app.core.service.NeckPostureHelper;
import app.message.DiagnosticsMsgNoiseControl;
import app.prefs.BaseScreen;
import welnetix.WelnetixManager;

/**
 * The switches of the advanced features screen: kind 0 in-ear detection for calls, 1 neck
 * stretch, 2 voice wake-up, 3 ambient sound during calls. A change made by the screen itself to
 * match the earbuds sets ignoreCheckedChange, and is not sent back.
 */
public final class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final AdvancedFeatureActivity activity;
    public final int kind;

    public ItemCheckedListener(AdvancedFeatureActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            case 0:
                // The new state is recorded before the ignore check, so a change made to match the
                // earbuds still updates settings.
                activity.settings.inEarDetection = checked;
                if (activity.ignoreCheckedChange) {
                    // The flag covers one change only. Clearing it here makes the next change,
                    // which comes from the user, go out.
                    activity.ignoreCheckedChange = false;
                    return;
                }
                // The value byte is 1 ^ checked, so on sends 0 and off sends 1.
                Application.coreService.sendSppMessage(new DiagnosticsMsgNoiseControl((byte) 110, (byte) (1 ^ (checked ? 1 : 0)), 4, (byte) 0));
                return;
            case 1:
                // Turning off, or turning on while tracking runs, applies at once. Otherwise
                // calibration opens and the switch is put back.
                if (!checked || NeckPostureHelper.isTracking()) {
                    activity.setNeckStretchEnabled(checked);
                } else {
                    activity.activityLauncher.launch(new Intent(activity, NeckCalibrationActivity.class));
                    // setChecked(false) calls this listener again with checked false, which takes
                    // the first branch and calls setNeckStretchEnabled(false).
                    button.setChecked(false);
                }
                return;
            case 2:
                // Without voice wake-up support, turning on stores the first-settings flag and
                // opens the assistant home through its deep link. A failed start is only logged,
                // and the switch is reset either way, which re-enters here with checked false.
                if (WelnetixManager.isSupported()) {
                    activity.setVoiceWakeUpEnabled(checked);
                } else if (checked) {
                    try {
                        BaseScreen.putBooleanPreference("preference_aom_first_settings", Boolean.TRUE);
                        activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("bixbyvoice://com.samsung.android.welnetix.agent/GoToFeature?featureName=AssistantHome")));
                    } catch (Exception e) {
                        Log.i("Zenith_AdvancedFeatureActivity", "False to start activity of Welnetix");
                    }
                    button.setChecked(false);
                } else {
                    activity.setVoiceWakeUpEnabled(false);
                }
                return;
            default:
                activity.settings.sideToneStatus = checked;
                if (activity.ignoreCheckedChange) {
                    activity.ignoreCheckedChange = false;
                    return;
                }
                // Here the value byte is 1 for on and 0 for off. Analytics gets b or a, with a
                // matching status of 1 or 0.
                Application.coreService.sendSppMessage(new DiagnosticsMsgNoiseControl((byte) -117, checked ? (byte) 1 : (byte) 0, 4, (byte) 0));
                SamsungAnalyticsUtil.sendEvent("2345", "SET002", null, checked ? "b" : "a");
                SamsungAnalyticsUtil.setStatusInt("2346", checked ? 1 : 0);
                return;
        }
    }
}
