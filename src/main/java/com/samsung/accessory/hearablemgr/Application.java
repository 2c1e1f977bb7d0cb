/*
 * Sets up the process-wide state of the app when Android creates it and tears it down again on
 * terminate. onCreate stores the instance, binds MainService, initializes the Bluetooth profile
 * helpers, and builds the shared managers into static fields that the static getters hand to the
 * rest of the app. It then registers a receiver for core-service actions and broadcasts that the
 * messenger is ready. onTerminate undoes this roughly in reverse: it destroys the core and
 * Bluetooth helpers, unregisters the receivers and observers the managers hold, unbinds the
 * service and closes the log writer.
 */
package com.samsung.accessory.hearablemgr;

import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.samsung.accessory.hearablemgr.core.bluetooth.BluetoothManager;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.core.service.MainService;

import com.samsung.accessory.hearablemgr.core.service.BudsLogManager;
import com.samsung.accessory.hearablemgr.core.service.CoreService;
import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;

import app.findmy.FindMyEarbudsState;




import logging.AppLog;

import java.util.Objects;

import com.samsung.accessory.hearablemgr.common.bluetooth.leaudio.BluetoothLeAudioStatic;
import com.samsung.accessory.hearablemgr.common.bluetooth.leaudio.BluetoothLeAudioDevice;

import logutil.LogFormat;

import app.callstate.NotificationCoreService;

import com.samsung.accessory.hearablemgr.common.bluetooth.BluetoothA2dpStatic;
import com.samsung.accessory.hearablemgr.common.bluetooth.BluetoothHeadsetStatic;
import com.samsung.accessory.hearablemgr.common.bluetooth.BluetoothOperationMode;


import compat.ReceiverCompat;
import registrations.RegistrationSet;
import registrations.WallpaperColorsListener;

import routine.LaunchHelper;
import routine.MainServiceConnection;
import app.res.MultiRoleHolder;
import app.fota.ui.ZenithBroadcastReceiver;

import settings.ColorThemeObserver;

import setup.ModuleSetup;

import startup.ComponentInitializer;

import android.os.SystemProperties;

import theme.ThemeChangeReceiver;

import app.bluetooth.manager.AppUtils;
import util.LogWriter;
import util.ThemeSupport;

import welnetix.WelnetixManager;
import k7.ActionHolder;
import com.samsung.android.sdk.bixby2.provider.CapsuleProvider;
import widgetmanager.FmmState;

import app.device.DeviceCheck;

public class Application extends android.app.Application {

    /**
     * Set at the start of onCreate, before super.onCreate, so getContext and every manager built
     * later can reach the app; it is null until then.
     */
    public static Application instance;

    public MultiRoleHolder routineReceiverManager;
    /**
     * Final so that onTerminate unbinds with the same connection object that onCreate bound, which
     * unbindService requires.
     */
    public final MainServiceConnection mainServiceConnection = new MainServiceConnection();
    /**
     * These static references stay null until onCreate assigns them; the getters below just return
     * them, and onTerminate dereferences them on the assumption that onCreate completed.
     */
    public static BluetoothManager bluetoothManager;
    public static CoreService coreService;
    public static NotificationCoreService notificationCoreService;
    public static RegistrationSet connectivityReceiverManager;
    public static WelnetixManager statusReceiverManager;
    public static DeviceCheck uhmDatabase;
    public static FmmState widgetManager;

    /**
     * Builds the manager lazily from the current instance and coreService when none exists yet;
     * onCreate assigns a fresh one unconditionally, so a manager created here before onCreate is
     * replaced there.
     */
    public static WelnetixManager getReceiverManager() {
        if (statusReceiverManager == null) {
            statusReceiverManager = new WelnetixManager(instance, coreService);
        }
        return statusReceiverManager;
    }

    public static Context getContext() {
        return instance;
    }

    public static CoreService getCoreService() {
        return coreService;
    }

    public static BluetoothManager getBluetoothManager() {
        return bluetoothManager;
    }

    public static NotificationCoreService getNotificationCoreService() {
        return notificationCoreService;
    }

    public static DeviceCheck getUhmDatabase() {
        return uhmDatabase;
    }

    // Returns true when this process is not in the foreground.
    public static boolean isInBackground() {
        // getMyMemoryState fills this empty info object with the state of the calling process.
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(myProcess);
        // Only an exact IMPORTANCE_FOREGROUND counts as foreground, so visible or
        // foreground-service importance levels also make this true.
        boolean isInBackground = myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        e_2.s("Zenith_Application", myProcess.processName + " " + myProcess.importance + " " + isInBackground);
        return isInBackground;
    }

    /**
     * Both flags are computed once when the class loads and stay fixed for the life of the
     * process.
     */
    public static final boolean isDebuggable;
    public static final boolean isEmulator;

    static {
        // The property reads as 0 when unset, so only an explicit value of 1 marks the build
        // debuggable.
        isDebuggable = SystemProperties.getInt("ro.debuggable", 0) == 1;
        // Heuristic match on the fingerprint, model, manufacturer, brand, device and product
        // strings; any single hit sets the flag, for example a model starting with sdk_gphone. In
        // this class it only gates the closing log line in onTerminate.
        isEmulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") || Build.MODEL.startsWith("sdk_gphone") || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion") || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) || "google_sdk".equals(Build.PRODUCT);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Log.i("Zenith_Application", "onConfigurationChanged()");
        super.onConfigurationChanged(configuration);
        // Repeats the call made near the end of onCreate, so it runs again on every configuration
        // change.
        com.bumptech.glide.d.U(this);
    }

    @Override
    public final void onCreate() {
        Log.i("Zenith_Application", "onCreate()");
        instance = this;
        super.onCreate();
        AppUtils.logTagPrefix = "Zenith_";
        Log.i("Zenith_Application", "bindMainService()");
        // Binding is asynchronous; mainServiceConnection receives the service later, so nothing
        // below may assume the service is already connected.
        bindService(new Intent(this, MainService.class), this.mainServiceConnection, 65);

        // The five profile helpers are initialized in this order and destroyed in onTerminate in
        // exactly the reverse order.
        BluetoothHeadsetStatic.initialize(this);
        BluetoothA2dpStatic.initialize(this);
        BluetoothLeAudioStatic.initialize(this);
        BluetoothLeAudioDevice.initialize(this);
        BluetoothOperationMode.initialize(this);

        Application.bluetoothManager = new BluetoothManager();
        uhmDatabase = new DeviceCheck(this);
        // coreService has to exist before the WelnetixManager below, which takes it as a
        // constructor argument.
        coreService = new CoreService(this);
        notificationCoreService = new NotificationCoreService(this);
        routineReceiverManager = new MultiRoleHolder((Context) this);
        connectivityReceiverManager = new RegistrationSet(this, 0);
        // Always replaces whatever getReceiverManager may have created earlier.
        statusReceiverManager = new WelnetixManager(this, coreService);
        widgetManager = new FmmState(this);
        Handler dispatcherHandler = FindMyEarbudsState.handler;
        // The five CoreService actions added here are all delivered to the shared
        // FindMyEarbudsState receiver, so adding an action to this filter is enough to route it
        // there.
        IntentFilter coreActionFilter = new IntentFilter();
        coreActionFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
        coreActionFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
        coreActionFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STOP");
        coreActionFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        coreActionFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        // Registered with no sender permission, so the filter alone decides which broadcasts reach
        // it.
        ReceiverCompat.registerReceiver(this, FindMyEarbudsState.receiver, coreActionFilter, null, 4);
        com.bumptech.glide.d.U(this);
        ComponentInitializer.initialize(this);
        ModuleSetup.setup(this);
        String logPrefix = BudsLogManager.PREFIX;
        AppUtils.getLogManagerInstance();
        // Cleared here and set back to true in onTerminate, just before the log writer is closed.
        AppUtils.getLogManagerInstance().terminated = false;
        LaunchHelper.onAppCreate(this);
        CapsuleProvider.setActionHandler(new ActionHolder());
        e_2.s("Zenith_BudsControllerMessengerManager", "sendBroadcastReady()");
        // Sent last, so listeners are only told the app is ready once every manager above has been
        // built; only receivers that hold the given permission get it.
        instance.sendBroadcast(new Intent("com.samsung.accessory.hearablemgr.ACTION_MESSENGER_READY"), "com.samsung.android.hostmanager.permission.ACCESS_UNIFIED_HOST_MANAGER");
        Log.i("Zenith_Application", "onCreate()_end");
    }

    @Override
    public final void onLowMemory() {
        Log.i("Zenith_Application", "onLowMemory()");
        super.onLowMemory();
    }

    @Override
    public final void onTerminate() {
        Log.i("Zenith_Application", "onTerminate()");
        // Android calls onTerminate only in emulated process environments, so this teardown does
        // not run on production devices.
        coreService.onDestroy();
        BroadcastReceiverUtil.unregister(bluetoothManager.context, bluetoothManager.receiver);
        bluetoothManager.closeProfileProxies();
        BluetoothOperationMode.destroy();
        BluetoothLeAudioDevice.destroy();
        BluetoothLeAudioStatic.destroy();
        BluetoothA2dpStatic.destroy();
        BluetoothHeadsetStatic.destroy();
        notificationCoreService.onDestroy();
        uhmDatabase.destroy();
        MultiRoleHolder routineReceiverManager = this.routineReceiverManager;
        e_2.s("Zenith_RoutineReceiverManager", "onDestroy()");
        // The routine receiver and the context it is unregistered from come from the holder's
        // secondary and primary slots, cast back to their concrete types.
        ZenithBroadcastReceiver routineReceiver = (ZenithBroadcastReceiver) routineReceiverManager.secondary;
        ((Context) routineReceiverManager.primary).unregisterReceiver(routineReceiver);
        RegistrationSet connectivityReceiverManager = Application.connectivityReceiverManager;
        // The theme receiver is always removed. The observer or the wallpaper colors listener is
        // removed only on the matching branch below, and on SDK levels below 27 without the
        // content observer nothing further is removed.
        ThemeChangeReceiver receiver = (ThemeChangeReceiver) connectivityReceiverManager.thirdRegistration;
        Context registrationContext = (Context) connectivityReceiverManager.context;
        registrationContext.unregisterReceiver(receiver);

        if (ThemeSupport.usesContentObserver()) {
            ContentResolver contentResolver = registrationContext.getContentResolver();
            ColorThemeObserver themeObserver = (ColorThemeObserver) connectivityReceiverManager.secondRegistration;
            // requireNonNull throws NullPointerException when the slot is empty rather than
            // passing null on to the resolver.
            Objects.requireNonNull(themeObserver);
            contentResolver.unregisterContentObserver(themeObserver);
        }
        else if (Build.VERSION.SDK_INT >= 27) {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(registrationContext);
            WallpaperColorsListener colorsListener = (WallpaperColorsListener) connectivityReceiverManager.firstRegistration;
            Objects.requireNonNull(colorsListener);
            wallpaperManager.removeOnColorsChangedListener(colorsListener);
        }

        WelnetixManager statusReceiverManager = Application.statusReceiverManager;
        // When the manager exists, its three receivers are removed from the context stored in it;
        // when it is null this step is skipped and teardown continues.
        if (statusReceiverManager != null) {
            Context statusContext = statusReceiverManager.context;
            statusContext.unregisterReceiver(statusReceiverManager.connectionReceiver);
            statusContext.unregisterReceiver(statusReceiverManager.packageReceiver);
            statusContext.unregisterReceiver(statusReceiverManager.bondStateReceiver);
        }

        String logPrefix = BudsLogManager.PREFIX;
        AppUtils.getLogManagerInstance().terminated = true;
        // Pairs with the registration of FindMyEarbudsState.receiver in onCreate.
        unregisterReceiver(FindMyEarbudsState.receiver);
        Log.i("Zenith_Application", "unbindMainService()");
        unbindService(this.mainServiceConnection);
        BudsLogManager budsLogManager = AppUtils.getLogManagerInstance();
        e_2.s("Zenith_BudsLogManager", "destroy()");
        LogWriter logWriter = budsLogManager.logWriter;
        Objects.requireNonNull(logWriter);
        logWriter.close();
        // Removed through instance, which is this same application object.
        instance.unregisterReceiver(budsLogManager.receiver);
        e_2.s("Zenith_FotaProviderApplication", "terminate()");
        // The update manager itself is destroyed with the core service above.
        if (!Application.isEmulator) {
            AppLog.info("app is terminated");
        }
        super.onTerminate();
    }

    @Override
    public final void onTrimMemory(int level) {
        LogFormat.logWithValue("onTrimMemory() : level=", "Zenith_Application", level);
        // Only level 15 triggers a garbage collection; every other level is just logged before the
        // call to super.
        if (level == 15) {
            Log.i("Zenith_Application", "onTrimMemory() : System.gc()");
            System.gc();
        }
        super.onTrimMemory(level);
    }
}
