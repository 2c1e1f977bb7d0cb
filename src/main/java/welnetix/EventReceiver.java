/*
 * Handles three groups of broadcasts for one WelnetixManager, chosen by the kind fixed at
 * construction: connection events from the core service, package add, replace, remove and
 * data-cleared events, and Bluetooth bond state changes. Every path ends in calls on the shared
 * manager, such as setting its supported flag, running its locale and wake-up keyword checks,
 * disabling it, or moving its two SettingObserver fields on or off the agent's settings URIs. Each
 * registration first unregisters both observers. Exceptions from unregistering or registering are
 * only printed, so the rest of the handler still runs.
 */
package welnetix;

import kotlin.jvm.internal.Intrinsics;

import app.bluetooth.manager.AppUtils;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;

import app.bluetooth.helper.DebugLog;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import app.prefs.BaseScreen;
import app.log.Logger2;

public final class EventReceiver extends BroadcastReceiver {
    // 0: device connection events, 1: package events, otherwise bond state events
    public final int kind;
    /**
     * Shared manager. All branches act through its context, its localeObserver and wakeupObserver
     * fields, its enabled flag, and its setSupported and setEnabled methods.
     */
    public final WelnetixManager manager;

    public EventReceiver(WelnetixManager manager, int kind) {
        super();
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action;
        // Each instance serves only the event group its kind names; the other branches are never
        // reached for that instance.
        switch(kind) {
            case 0:
                // A null return from AppUtils.logAndGetAction ends the handling of this broadcast
                // without touching the manager.
                if (AppUtils.logAndGetAction("onReceive() : ", Logger2.checkAndGetAction(context, "context", intent, "intent"), "Zenith_AomManager", intent) != null) {
                    action = intent.getAction();
                    if (action != null) {
                        // The hashCode switch narrows the candidates and the equals call confirms
                        // the exact action, since different strings can share a hash code. An
                        // unmatched action returns with no effect.
                        switch(action.hashCode()) {
                            case -1553437513:
                                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY")) {
                                    // The earbuds' features come with the extended status.
                                    manager.setSupported(WelnetixManager.isWelnetixSupported());
                                    WelnetixManager.checkWelnetixLocale(manager);
                                    WelnetixManager.checkWakeupKeyword(manager);
                                    return;
                                }
                                return;
                            case 1110253192:
                                // Both disconnect actions, the plain one and the background FOTA
                                // one, break out of the switch into the shared cleanup below. Any
                                // other string with the same hash returns.
                                if (!action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA")) {
                                    return;
                                }
                                break;
                            case 1335721824:
                                if (!action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED")) {
                                    return;
                                }
                                break;
                            case 1403073508:
                                if (action.equals("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED")) {
                                    // Both observers are unregistered before they are registered,
                                    // so a repeated connect event does not add the same observer
                                    // again on top of an earlier registration.
                                    try {
                                        manager.context.getContentResolver().unregisterContentObserver(manager.localeObserver);
                                        manager.context.getContentResolver().unregisterContentObserver(manager.wakeupObserver);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    SettingObserver localeObserver = manager.localeObserver;
                                    SettingObserver wakeupObserver = manager.wakeupObserver;

                                    try {
                                        // Each URI is watched with notifyForDescendants false, so
                                        // paths below it do not trigger the observer. Changes to
                                        // the locale URI reach the locale check, and changes to
                                        // the wake-up URI reach the keyword check.
                                        manager.context.getContentResolver().registerContentObserver(Uri.parse("content://com.samsung.android.welnetix.agent.common.settings/welnetix_locale"), false, localeObserver);
                                        manager.context.getContentResolver().registerContentObserver(Uri.parse("content://com.samsung.android.welnetix.agent.common.settings/wakeup_phrase"), false, wakeupObserver);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // If Welnetix is unavailable, onWelnetixUnavailable runs, but both
                                    // checks below still run afterwards.
                                    if (!WelnetixManager.isWelnetixAvailable()) {
                                        WelnetixManager.onWelnetixUnavailable(manager);
                                    }

                                    WelnetixManager.checkWelnetixLocale(manager);
                                    WelnetixManager.checkWakeupKeyword(manager);
                                    return;
                                }
                                return;
                            default:
                                return;
                        }

                        // Reached only from the two disconnect actions. The observers stop
                        // listening, and the manager is switched off if it is still enabled.
                        try {
                            manager.context.getContentResolver().unregisterContentObserver(manager.localeObserver);
                            manager.context.getContentResolver().unregisterContentObserver(manager.wakeupObserver);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Guarding on enabled means setEnabled(false) runs only when there is a
                        // state change to make.
                        if (manager.enabled) {
                            manager.setEnabled(false);
                        }
                    }
                }
                break;
            case 1:
                if (AppUtils.logAndGetAction("onReceive() : ", Logger2.checkAndGetAction(context, "context", intent, "intent"), "Zenith_AomManager", intent) != null) {
                    String packName;
                    // The package name is the URI's scheme-specific part. For example,
                    // "package:com.samsung.android.welnetix.agent" gives
                    // "com.samsung.android.welnetix.agent". Intents without data fall back to an
                    // empty string instead of null.
                    if (intent.getData() != null) {
                        // getSchemeSpecificPart drops the "package:" scheme and leaves the bare
                        // package name that is compared below.
                        Uri data = intent.getData();
                        String packageInfo = data.getSchemeSpecificPart();
                        packName =  packageInfo;
                    } else {
                        packName = "";
                    }

                    Log.w("Zenith_AomManager", "onReceive() packageName : ".concat(packName));
                    action = intent.getAction();
                    if (action != null) {
                        // PACKAGE_REPLACED and PACKAGE_ADDED break out of the switch into the
                        // shared handling after it. PACKAGE_DATA_CLEARED and PACKAGE_REMOVED are
                        // handled in place and return.
                        switch(action.hashCode()) {
                            case -810471698:
                                if (action.equals("android.intent.action.PACKAGE_REPLACED")) {
                                    break;
                                }
                                return;
                            case 267468725:
                                if (action.equals("android.intent.action.PACKAGE_DATA_CLEARED")) {
                                    // Cleared data matters only for the Welnetix agent, and only
                                    // while connected.
                                    if (!Application.coreService.isConnected() || !Intrinsics.areEqual(packName, "com.samsung.android.welnetix.agent")) {
                                        return;
                                    }

                                    // onWelnetixUnavailable runs only when the manager reports
                                    // Welnetix as not available after the clear. Otherwise nothing
                                    // changes.
                                    if (!WelnetixManager.isWelnetixAvailable()) {
                                        e_2.s("Zenith_AomManager", "uninstall welnetix");
                                        WelnetixManager.onWelnetixUnavailable(manager);
                                        return;
                                    }
                                    return;
                                }
                                return;
                            case 525384130:
                                if (!action.equals("android.intent.action.PACKAGE_REMOVED")) {
                                    return;
                                }

                                // Removing the package named by UhmFwUtil.getUhmPackageName clears
                                // support whatever the connection state. The agent check below is
                                // separate and needs a connection.
                                if (Intrinsics.areEqual(packName, UhmFwUtil.getUhmPackageName())) {
                                    manager.setSupported(false);
                                }

                                // For the agent package, removal is handled like a data clear:
                                // unavailable handling runs only while connected and only if
                                // Welnetix now reports as unavailable.
                                if (!Application.coreService.isConnected() || !Intrinsics.areEqual(packName, "com.samsung.android.welnetix.agent")) {
                                    return;
                                }

                                if (!WelnetixManager.isWelnetixAvailable()) {
                                    e_2.s("Zenith_AomManager", "uninstall welnetix");
                                    WelnetixManager.onWelnetixUnavailable(manager);
                                    return;
                                }
                                return;
                            // PACKAGE_ADDED takes the same path as PACKAGE_REPLACED. Any other
                            // action with this hash returns.
                            case 1544582882:
                                if (action.equals("android.intent.action.PACKAGE_ADDED")) {
                                } else {
                                    return;
                                }
                                break;
                            default:
                                return;
                        }

                        // When the Welnetix agent is added or replaced while connected, the observers
                        // are re-registered, because the setting providers come from that package.
                        if (Intrinsics.areEqual(packName, "com.samsung.android.welnetix.agent")) {
                            if (Application.coreService.isConnected()) {
                                try {
                                    manager.context.getContentResolver().unregisterContentObserver(manager.localeObserver);
                                    manager.context.getContentResolver().unregisterContentObserver(manager.wakeupObserver);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    Context app = manager.context;
                                    SettingObserver comp = manager.localeObserver;
                                    app.getContentResolver().registerContentObserver(Uri.parse("content://com.samsung.android.welnetix.agent.common.settings/welnetix_locale"), false, comp);
                                    manager.context.getContentResolver().registerContentObserver(Uri.parse("content://com.samsung.android.welnetix.agent.common.settings/wakeup_phrase"), false, manager.wakeupObserver);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        } else if (Intrinsics.areEqual(packName, UhmFwUtil.getUhmPackageName()) && DebugLog.isDeviceConnected()) {
                            manager.setSupported(true);
                        }
                    }
                }
                break;
            default:
                // Only BOND_STATE_CHANGED is acted on. Missing state extras default to
                // Integer.MIN_VALUE, which matches neither state tested below, so such a broadcast
                // changes nothing.
                if (AppUtils.logAndGetAction("onReceive() : ", Logger2.checkAndGetAction(context, "context", intent, "intent"), "Zenith_AomManager", intent) != null && Intrinsics.areEqual(intent.getAction(), "android.bluetooth.device.action.BOND_STATE_CHANGED")) {
                    int intExtra = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", Integer.MIN_VALUE);
                    int intExtra2 = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", Integer.MIN_VALUE);
                    BluetoothDevice device = (BluetoothDevice)intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
                    if (device != null) {
                        // Only the device whose address equals BaseScreen.getLastBtAddress affects
                        // support. Bond changes of other devices are ignored.
                        if (Intrinsics.areEqual(device.getAddress(), BaseScreen.getLastBtAddress())) {
                            // 10 and 12 are the platform's BOND_NONE and BOND_BONDED values.
                            // Unbonding clears support, and bonding sets it only if a device is
                            // connected. Comparing with the previous state skips a broadcast that
                            // repeats the same state, such as 12 after 12. A move to 11, bonding
                            // in progress, falls through both tests.
                            if (intExtra == 10 && intExtra != intExtra2) {
                                manager.setSupported(false);
                            } else if (intExtra == 12 && intExtra != intExtra2) {
                                if (DebugLog.isDeviceConnected()) {
                                    manager.setSupported(true);
                                }
                            }
                        }
                    }
                }
        }
    }
}
