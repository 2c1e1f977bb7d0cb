/*
 * Builds and refreshes a cover-screen widget with three quick-control buttons and reacts to the
 * broadcasts those buttons and other parts of the app send. onReceive sorts each action into a
 * plain refresh, a button press, an unlock request, a launch request or a dismissal. Every path
 * that changes state ends in updateWidget, which rebuilds the view through buildRemoteViews.
 * Button handlers run only while the device is connected. Temporary action text is kept by
 * WidgetActionUpdateTimer under this class and picked up on the next rebuild. Option 1 shares a
 * static one-second block flag across broadcasts.
 */
package com.samsung.accessory.hearablemgr.core.appwidget.coverwidget;

import android.app.KeyguardManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import com.samsung.accessory.hearablemgr.common.ui.SingleToast;
import com.samsung.accessory.hearablemgr.core.appwidget.base.WidgetBaseProvider;
import com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetActionUpdateTimer;
import com.samsung.accessory.hearablemgr.core.appwidget.util.WidgetUtil;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity;

import braladex.android.app.SemKeyguardManager;
import android.util.Log;

/**
 * Cover-screen widget provider with three quick-control buttons. It handles its own broadcast
 * actions, and every path that changes state ends in updateWidget so the cover shows the new state.
 */
public class CoverWidgetMasterProvider extends WidgetBaseProvider {
    private static final String TAG = "Zenith_CoverWidgetMasterProvider";
    /**
     * Kept static because each broadcast may reach a fresh receiver instance, so an instance field
     * would not carry the one-second block from one tap to the next.
     */
    private static boolean isBlocked = false;

    /**
     * Collects icons, on/off states, labels and accessibility texts into a CoverWidgetView, then
     * lets that view produce the RemoteViews. All setters run before getRemoteView, because the
     * view reads these fields only while it builds.
     */
    public RemoteViews buildRemoteViews(int appWidgetId, Context context, String action) {
        CoverWidgetView coverWidgetView = new CoverWidgetView(context, appWidgetId, getClass());
        coverWidgetView.setOptionDrawable(WidgetUtil.getNoiseControlResourceId(context), R.drawable.widget_ic_touch_controls, WidgetUtil.getSpatialAudioResourceId());

        // Noise control counts as on for any value other than 0, while touch controls and spatial
        // audio are plain booleans.
        coverWidgetView.setOptionOnOff(WidgetUtil.getNoiseControls(context) != 0, WidgetUtil.getTouchControls(), WidgetUtil.getSpatialAudio());

        // While disconnected, option 1 shows the generic noise-controls label instead of the
        // current mode, which the content description below relies on.
        String option1Msg = WidgetUtil.isConnected(context) ?
                WidgetUtil.getNoiseControlStateText(context) :
                context.getString(R.string.noise_controls);

        String option2Msg = context.getString(R.string.widget_touch_controls);
        String option3Msg = context.getString(R.string.advanced_spatial_audio);
        coverWidgetView.setOptionText(option1Msg, option2Msg, option3Msg);

        boolean isConnected = WidgetUtil.isConnected();
        // If the label is the generic noise-controls text, the description becomes that label plus
        // the "off" string. Otherwise it is the noise-controls label plus the current mode text
        // when connected, or "off" when not. For example, a connected device showing a mode text
        // yields "noise controls, <mode>".
        String option1ContentDesc = option1Msg
                .equals(context.getString(R.string.noise_controls))
                ? option1Msg + ", " + context.getString(R.string.va_off)
                : context.getString(R.string.noise_controls)
                + ", "
                + (isConnected ? option1Msg
                : context.getString(R.string.va_off));
        // Options 2 and 3 read "on" only when connected and the setting is true, so a disconnected
        // widget always announces "off" for them.
        String option2ContentDesc = option2Msg + ", "
                + context.getString(isConnected && WidgetUtil.getTouchControls() ? R.string.va_on : R.string.va_off);
        String option3ContentDesc = option3Msg + ", " + context.getString(isConnected && WidgetUtil.getSpatialAudio() ? R.string.va_on : R.string.va_off);
        // The option 3 description gets one more suffix from WidgetUtil, added after the on/off
        // word.
        option3ContentDesc = WidgetUtil.add360AudioSubTextDesciption(context, option3ContentDesc);
        coverWidgetView.setOptionContentDescText(option1ContentDesc, option2ContentDesc, option3ContentDesc);


        // Temporary text stored for this class, such as the toast from option 1, shows in the
        // action area. Null hides that area in the view.
        coverWidgetView.setAction(WidgetActionUpdateTimer.getAction(this.getClass()));

        Log.d(TAG, "getRemoteView ()");

        return coverWidgetView.getRemoteView();
    }

    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        Log.d(TAG, "onReceive : " + intent.getAction());

        // Any action not listed here is left to the base class's onReceive, which already ran
        // above.
        switch (intent.getAction()) {
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BATTERY":
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_BLOCK_TOUCHES":
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_NOISE_CONTROL":
            // Battery, block-touches, noise-control, spatial-audio and system update broadcasts
            // all just rebuild the widget from current state.
            case AppWidgetManager.ACTION_APPWIDGET_UPDATE:
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_SPATIAL_AUDIO":
                updateWidget(context);
                break;
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_OPEN_AFTER_UNLOCK":
                setUnlockToast(context);
                break;
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY":
                // When the companion package is missing, the user sees a short toast and the
                // widget is not refreshed. Otherwise the activity starts, the widget refreshes and
                // an analytics event is sent.
                if (!WidgetUtil.isInstalledPackage(UhmFwUtil.getUhmPackageName())) {
                    Log.d(TAG, "it's not installed galaxy wearable");
                    SingleToast.show(context,
                            Application.getContext().getString(R.string.cant_open_galaxy_wearable),
                            Toast.LENGTH_SHORT);
                } else {
                    WidgetUtil.startActivity(context);
                    updateWidget(context);
                    SamsungAnalyticsUtil.sendEvent("WIDG0004", "WIDG002");
                }
                break;
            // Each option handler runs only while connected, but the widget is always redrawn
            // afterwards so a disconnected tap still shows fresh state.
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_1":
                if (WidgetUtil.isConnected(context))
                    onClickQuickControlOption1(context);
                updateWidget(context);
                break;
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_2":
                if (WidgetUtil.isConnected(context))
                    onClickQuickControlOption2(context);
                updateWidget(context);
                break;
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_UPDATE_QUICK_CONTROL_OPTION_3":
                if (WidgetUtil.isConnected(context))
                    onClickQuickControlOption3(context);
                updateWidget(context);
                break;
            // Clearing the stored text with null makes the next build pass a null action, which
            // hides the tapped action area.
            case "com.samsung.accessory.appwidget.WIDGET_ACTION_DISMISS_TOAST":
                WidgetActionUpdateTimer.action(this.getClass(), null);
                updateWidget(context);
                break;
        }
    }

    /**
     * Moves noise control to its next mode unless a tap came less than 1000 ms ago. A non-null
     * toast text is stored so the following updateWidget shows it.
     */
    private void onClickQuickControlOption1(Context context) {
        if (isBlocked) {
            Log.d(TAG, "Blocked " + 1000 + " milliseconds.");
            return;
        }

        // Returns the text to show after the change, or null when there is nothing to show.
        String toastText = WidgetUtil.setNextNoiseControlsForCover();

        // The analytics detail is built from the noise-control value read after the switch, so it
        // records the new mode.
        SamsungAnalyticsUtil.sendEvent("WIDG0005",
                "WIDG002",
                SamsungAnalyticsUtil.makeTouchControlDetail(WidgetUtil.getNoiseControls(context)));

        // Ignore further taps for one second
        isBlocked = true;
        // The Handler binds to the looper of the thread running onReceive and clears the flag
        // after 1000 ms.
        new Handler().postDelayed(() -> isBlocked = false, 1000);

        if (toastText != null) {
            WidgetActionUpdateTimer.action(this.getClass(), toastText);
        }
    }

    /**
     * Flips touch controls from their current value and sends the new state to analytics.
     */
    private void onClickQuickControlOption2(Context context) {
        boolean touchControlsOnOff = !WidgetUtil.getTouchControls();

        WidgetUtil.setTouchControls(context, touchControlsOnOff);

        SamsungAnalyticsUtil.sendEvent("WIDG0006",
                "WIDG002",
                SamsungAnalyticsUtil.toDetailsOnOff(touchControlsOnOff));
    }

    /**
     * Does nothing when WidgetUtil reports that an update is needed. When spatial audio is off and
     * calibration is needed, it opens the spatial audio screen instead of turning the feature on.
     * Otherwise it moves spatial audio to its next state.
     */
    private void onClickQuickControlOption3(Context context) {
        if (WidgetUtil.needToUpdateForSpatialAudio()) {
            return;
        }

        if (!WidgetUtil.getSpatialAudio() && WidgetUtil.needToCalibration()) {
            WidgetUtil.startActivity(context, new Intent(context, SpatialAudioActivity.class));
            return;
        }

        WidgetUtil.setNextSpatialAudio(context);


    }

    /**
     * Asks the keyguard to fire this provider's launch-activity broadcast once the user unlocks,
     * so the phone app opens only after unlocking. The extras ask for the cover toast and for the
     * keyguard state to be ignored.
     */
    private void setUnlockToast(Context context) {
        Log.d(TAG, "setUnlockToast");
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);

        Intent intent = new Intent();
        intent.putExtra("showCoverToast", true);
        intent.putExtra("ignoreKeyguardState", true);

        SemKeyguardManager.proxySemSetPendingIntentAfterUnlock(keyguardManager,
                this.getPendingIntent(context, "com.samsung.accessory.appwidget.WIDGET_ACTION_START_LAUNCH_ACTIVITY"), intent);
    }
}
