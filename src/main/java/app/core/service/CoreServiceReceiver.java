/*
 * Receives broadcasts for the core service; kind chooses both the actions registered and how a
 * matching intent is handled. Kinds 0, 1, 3 and 4 log the intent and post it to the service worker
 * as a CoreServiceTask2 of kind 0, 1, 2 and 3 respectively, so the real work runs outside the
 * receiver callback. Kind 2 handles configuration, theme and phone-state intents inline. Any other
 * kind registers the UHQ action and, on receipt, only touches the service's status updater.
 */
package app.core.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import app.bluetooth.helper.DeviceUtils;
import app.bluetooth.helper.FilteredReceiver;
import app.callstate.NotificationManager2;
import app.log.Logger2;
import app.prefs.BaseScreen;
import app.bluetooth.manager.AppUtils;

import com.samsung.accessory.hearablemgr.Application;

import util.StringUtils;
import com.samsung.accessory.hearablemgr.common.util.Util;

public final class CoreServiceReceiver extends FilteredReceiver {
    /**
     * One value serves both registerActions and onReceive, so the filter and the handler always
     * belong to the same kind.
     */
    public final int kind;
    public final CoreService service;

    public CoreServiceReceiver(CoreService coreService, int kind) {
        this.kind = kind;
        this.service = coreService;
    }

    @Override
    public final void registerActions(IntentFilter loader) {
        switch (kind) {
            case 0:
                loader.addAction("com.samsung.accessory.zenithmgr.BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED");
                return;
            case 1:
                loader.addAction("com.samsung.android.wearable.ACTION_RUN_DEVICE_LOG_REQUEST");
                return;
            case 2:
                loader.addAction("android.intent.action.CONFIGURATION_CHANGED");
                loader.addAction("com.samsung.android.theme.themecenter.THEME_APPLY");
                loader.addAction("android.intent.action.PHONE_STATE");
                return;
            case 3:
                // Kind 3 listens for four actions, all handled by the switch in CoreServiceTask2
                // kind 2.
                AppUtils.addActions(loader, "com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_READY",
                        "com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager.ACTION_STOPPED",
                        "com.samsung.accessory.zenithmgr.ACTION_BLUETOOTH_LE_AUDIO_STATIC_READY",
                        "android.bluetooth.device.action.BOND_STATE_CHANGED");
                return;
            case 4:
                loader.addAction("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED");
                return;
            default:
                loader.addAction("com.samsung.bluetooth.a2dp.intent.action.SSC_UHQ_ENABLED_STATE_CHANGED");
                return;
        }
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        switch (this.kind) {
            case 0:
                Logger2.logInfo("onReceive() : ", Logger2.checkAndGetAction(context, "context", intent, "intent"), "Zenith_CoreService");
                CoreService coreService = this.service;
                // The two-argument task constructor produces kind 0, the LE audio connection
                // handler.
                coreService.getWorker().post(new CoreServiceTask2(coreService, intent));
                return;
            case 1:
                Log.i("Zenith_CoreService", "onReceive() : " + Logger2.checkAndGetAction(context, "context", intent, "intent"));
                // Only intents addressed to this app's own package are acted on; any other intent
                // is logged and dropped.
                if (StringUtils.textEquals(intent.getPackage(), Application.instance.getPackageName(), false)) {
                    CoreService coreService2 = this.service;
                    coreService2.getWorker().post(new CoreServiceTask2(intent, coreService2, 1));
                    return;
                }
                return;
            case 2:
                Log.i("Zenith_CoreService", "onReceive() : " + Logger2.checkAndGetAction(context, "context", intent, "intent"));
                String action = intent.getAction();
                if (action != null) {
                    // The hash comparisons only route to a candidate action. equals decides, so a
                    // string with a colliding hash still falls through to return.
                    int hashCode = action.hashCode();
                    CoreService coreService3 = this.service;
                    if (hashCode != -1326089125) {
                        if (hashCode != 158859398) {
                            // Theme apply and configuration change are handled the same way. The
                            // flag preference is set to true first. If a notification manager
                            // already exists, it refreshes app names and the flag is cleared;
                            // otherwise the manager is only created and the flag stays true.
                            if (hashCode == 1294398883 && action.equals("com.samsung.android.theme.themecenter.THEME_APPLY")) {
                                BaseScreen.putBooleanPreference("preference_configuration_change", Boolean.TRUE);
                                if (NotificationManager2.hasInstance()) {
                                    NotificationManager2.getInstance(coreService3.appContext).updateAppNames(coreService3.appContext);
                                    BaseScreen.putBooleanPreference("preference_configuration_change", Boolean.FALSE);
                                    return;
                                } else {
                                    NotificationManager2.getInstance(coreService3.appContext);
                                    return;
                                }
                            }
                            return;
                        }
                        // Configuration changes are skipped entirely when DeviceUtils says to
                        // ignore them, leaving the flag untouched.
                        if (action.equals("android.intent.action.CONFIGURATION_CHANGED") && !DeviceUtils.shouldIgnoreConfigChange()) {
                            BaseScreen.putBooleanPreference("preference_configuration_change", Boolean.TRUE);
                            if (NotificationManager2.hasInstance()) {
                                NotificationManager2.getInstance(coreService3.appContext).updateAppNames(coreService3.appContext);
                                BaseScreen.putBooleanPreference("preference_configuration_change", Boolean.FALSE);
                                return;
                            } else {
                                NotificationManager2.getInstance(coreService3.appContext);
                                return;
                            }
                        }
                        return;
                    }
                    if (action.equals("android.intent.action.PHONE_STATE")) {
                        // The phone state is not handled here. A new intent is sent through the
                        // app's permission broadcast helper instead, and it carries none of the
                        // original extras.
                        Util.sendPermissionBroadcast(Application.instance, new Intent("android.intent.action.RECIVE_PHONE_STATE"));
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Logger2.logInfo("onReceive() : ", Logger2.checkAndGetAction(context, "context", intent, "intent"), "Zenith_CoreService");
                CoreService coreService4 = this.service;
                coreService4.getWorker().post(new CoreServiceTask2(intent, coreService4, 2));
                return;
            case 4:
                CoreService coreService5 = this.service;
                // Kind 4 posts task kind 3, which reacts only to headset audio states 10 and 12.
                coreService5.getWorker().post(new CoreServiceTask2(intent, coreService5, 3));
                return;
            default:
                CoreService coreService6 = this.service;
                // Any other kind does no work beyond touching the status updater.
                coreService6.statusUpdater.getClass();
                return;
        }
    }
}
