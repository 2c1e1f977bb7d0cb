package com.samsung.accessory.hearablemgr;

import alerts.NotificationHelper;

import android.app.ActivityManager;
import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import apps.ReceiverHolder;

import audiopath.AudioPathHelper;
import audiopath.AudioPathManager;

import bluetooth.BluetoothManager;
import bluetooth.BudsLogManagerHolder;

import bridge.ProfileProxyConnector;
import bridge.SpatialSensorLibrary;

import broadcast.ActionReceiver;

import btstate.BluetoothDefaults;
import btstate.DeviceRegistry;
import btstate.ProfileCallbacks;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.core.service.MainService;

import companion.CompanionReceivers;

import core.AmbientDuringCallNotiReceiver;

import app.core.service.BgSwitchingManager;
import app.core.service.BudsLogManager;
import app.core.service.CoreService;
import core.CoreServiceListener;
import core.DeviceLogMgr;
import core.DispatchReceiver;
import core.EarBudsUsageReporter;
import core.ManagedComponent;
import core.NeckPostureManagerImpl;
import core.NeckPostureReceiver;
import core.SpatialSensorManagerImpl;
import core.SppConnectionManager;

import coreactions.CoreActionDispatcher;

import entries.ReceiverEntry;

import welnetix.EventReceiver;

import features.Capabilities;
import features.CapabilityRegistry;

import app.core.service.FotaController;

import fotaapp.FotaProviderApplication;

import fotalog.FotaLog;

import gamemode.GameModeManager;

import holders.ListenerRegistry;
import holders.ReceiverRegistration;
import com.samsung.accessory.hearablemgr.core.service.RetailExperienceAppSupport;

import hptlog.HptLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

import leaudio.BluetoothLeAudioStatic;
import leaudio.LeAudioDeviceMonitor;
import leaudio.LeAudioState;

import logutil.LogFormat;

import app.tracking.NeckPostureTracking;

import neckimpl.NeckPostureTrackingImpl;

import notification.AppRecentTask;
import app.callstate.NotificationCoreService;

import profiles.BluetoothA2dpStatic;
import profiles.BluetoothHeadsetStatic;
import profiles.BluetoothIntentFilter;
import profiles.BluetoothOperationMode;

import compat.ReceiverRegistrar;

import registrations.RegistrationSet;
import registrations.WallpaperColorsListener;

import routine.LaunchHelper;
import routine.MainServiceConnection;
import routine.RoutineReceiverManager;

import settings.ColorThemeObserver;
import settings.SmartManager;

import setup.ModuleSetup;

import sht.ShtCoreImpl;

import com.samsung.sht.log.ShtLog;

import startup.ComponentInitializer;

import status.StatusReceiverManager;

import sysprop.SystemPropertyReader;

import teardown.StaticCleanup;

import theme.ThemeChangeReceiver;

import app.search.ThirdPartyAppSupport;

import app.bluetooth.manager.AppUtils;
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;
import util.LogWriter;
import util.ThemeSupport;

public class Application extends android.app.Application {

    public static Application instance;

    public RoutineReceiverManager routineReceiverManager;
    /**
     * Final so the same connection object is used in bindService and unbindService.
     */
    public final MainServiceConnection mainServiceConnection = new MainServiceConnection();
    public static BluetoothManager bluetoothManager;
    public static CoreService coreService;
    public static NotificationCoreService notificationCoreService;
    public static SmartManager smartManager;
    public static RegistrationSet connectivityReceiverManager;
    public static StatusReceiverManager statusReceiverManager;

    /**
     * Creates the manager from instance only when none exists yet. onCreate always assigns a fresh
     * one, replacing any made earlier.
     */
    public static StatusReceiverManager getStatusReceiverManager() {
        if (statusReceiverManager == null) {
            statusReceiverManager = new StatusReceiverManager(instance);
        }
        return statusReceiverManager;
    }

    public static Context getContext() {
        return instance;
    }

    public static CoreService getCoreService() {
        return coreService;
    }

    // Returns true when this process is not in the foreground.
    public static boolean isInBackground() {
        ActivityManager.RunningAppProcessInfo myProcess = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills the passed object in place. Any importance other than
        // IMPORTANCE_FOREGROUND counts as background, including a foreground service.
        ActivityManager.getMyMemoryState(myProcess);
        boolean isInBackground = myProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        e_2.s("Zenith_Application", myProcess.processName + " " + myProcess.importance + " " + isInBackground);
        return isInBackground;
    }

    public static final boolean isDebuggable;
    public static final boolean isEmulator;

    static {
        // Debuggable only when the property reads exactly 1.
        isDebuggable = SystemPropertyReader.getInt("ro.debuggable") == 1;
        // Any single match marks an emulator, except the brand and device checks, which must both
        // start with "generic".
        isEmulator = Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") || Build.MODEL.startsWith("sdk_gphone") || Build.MODEL.contains("google_sdk") || Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion") || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")) || "google_sdk".equals(Build.PRODUCT);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Log.i("Zenith_Application", "onConfigurationChanged()");
        super.onConfigurationChanged(configuration);
        // Repeated on every configuration change, after super, like the matching call in onCreate.
        com.bumptech.glide.d.U(this);
    }

    @Override
    public final void onCreate() {
        Log.i("Zenith_Application", "onCreate()");
        // Assigned before super.onCreate and before everything else, because getContext(),
        // getStatusReceiverManager() and the broadcast at the end of onCreate all go through
        // instance.
        instance = this;
        super.onCreate();
        // Set before the components below start logging.
        AppUtils.logTagPrefix = "Zenith_";
        Log.i("Zenith_Application", "bindMainService()");
        // Flag 65 is BIND_AUTO_CREATE (1) plus BIND_IMPORTANT (64). The service is created on bind
        // and raised in priority. onTerminate unbinds with the same connection object.
        bindService(new Intent(this, MainService.class), this.mainServiceConnection, 65);

        synchronized (BluetoothHeadsetStatic.class) {
            Log.i("Zenith_BluetoothHeadsetStatic", "initialize()");
            BluetoothHeadsetStatic.context = this;
            // The profile arguments 1, 2 and 22 match the values of BluetoothProfile.HEADSET, A2DP
            // and LE_AUDIO.
            BluetoothHeadsetStatic.proxyConnector = new ProfileProxyConnector(this, BluetoothHeadsetStatic.serviceListener, 1);
            BluetoothHeadsetStatic.proxyConnector.connect();
        }
        synchronized (BluetoothA2dpStatic.LOCK) {
            Log.i("Zenith_BluetoothHeadsetStatic", "initialize()");
            BluetoothA2dpStatic.context = this;
            BluetoothA2dpStatic.proxyConnector = new ProfileProxyConnector(this, BluetoothA2dpStatic.serviceListener, 2);
            BluetoothA2dpStatic.proxyConnector.connect();
        }
        synchronized (BluetoothLeAudioStatic.class) {
            Log.i("Zenith_BluetoothLeAudioStatic", "initialize()");
            BluetoothLeAudioStatic.context = this;
            // The LE Audio proxy is only created on API 33 and above. Below that, context is set
            // but proxyConnector is never assigned here.
            if (Build.VERSION.SDK_INT >= 33) {
                BluetoothLeAudioStatic.proxyConnector = new ProfileProxyConnector(BluetoothLeAudioStatic.context, BluetoothLeAudioStatic.serviceListener, 22);
                BluetoothLeAudioStatic.proxyConnector.connect();
            }
        }
        LeAudioDeviceMonitor.context = this;
        ActionReceiver leAudioReceiver = LeAudioDeviceMonitor.receiver;
        IntentFilter leAudioFilter = new BluetoothIntentFilter();
        leAudioFilter.addAction("android.bluetooth.action.LE_AUDIO_ACTIVE_DEVICE_CHANGED");
        leAudioFilter.addAction("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED");
        ReceiverRegistrar.register(this, leAudioReceiver, leAudioFilter, null, 2);
        LeAudioDeviceMonitor.state = new LeAudioState();
        BluetoothOperationMode operationMode = BluetoothOperationMode.INSTANCE;
        synchronized (BluetoothOperationMode.class) {
            Log.i("Zenith_BluetoothOperationMode", "initialize()");
            BluetoothOperationMode.context = this;
            ActionReceiver operationModeReceiver = BluetoothOperationMode.receiver;
            IntentFilter operationModeFilter = new BluetoothIntentFilter();
            operationModeFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
            operationModeFilter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
            operationModeFilter.addAction("com.samsung.accessory.zenithmgr.BluetoothLeAudioDevice.ACTION_CONNECTION_STATE_CHANGED");
            ReceiverRegistrar.register(this, operationModeReceiver, operationModeFilter, null, 2);
        }

        BluetoothManager bluetoothManager = new BluetoothManager();
        bluetoothManager.context = this;
        bluetoothManager.primaryRegistry = new DeviceRegistry();
        bluetoothManager.secondaryRegistry = new DeviceRegistry();
        bluetoothManager.profileCallbacks = new ProfileCallbacks(bluetoothManager);
        bluetoothManager.receiver = new DispatchReceiver(10, bluetoothManager);
        AppUtils.registerReceiver(this, bluetoothManager.receiver, 2);
        // When Bluetooth is off at startup, initProfiles and initDevices are not called from
        // onCreate.
        if (BluetoothUtil.isEnabled()) {
            bluetoothManager.initProfiles();
            bluetoothManager.initDevices();
        }
        int i = BluetoothDefaults.FLAGS;
        // The static is published only after the receiver is registered and the profiles and
        // devices are initialised. Code reached from initProfiles or initDevices still sees the
        // previous value of Application.bluetoothManager.
        Application.bluetoothManager = bluetoothManager;
        coreService = new CoreService(this);
        notificationCoreService = new NotificationCoreService(this);
        smartManager = new SmartManager(this);
        routineReceiverManager = new RoutineReceiverManager(this);
        connectivityReceiverManager = new RegistrationSet(this, 0);
        // Always replaces whatever getStatusReceiverManager may have created earlier.
        statusReceiverManager = new StatusReceiverManager(this);
        Handler dispatcherHandler = CoreActionDispatcher.handler;
        IntentFilter coreActionFilter = new IntentFilter();
        coreActionFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE");
        coreActionFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED");
        coreActionFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STOP");
        coreActionFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        coreActionFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA");
        ReceiverRegistrar.register(this, CoreActionDispatcher.receiver, coreActionFilter, null, 4);
        com.bumptech.glide.d.U(this);
        ComponentInitializer.initialize(this);
        ModuleSetup.setup(this);
        String logPrefix = BudsLogManager.PREFIX;
        // Gets the holder's manager, then clears its terminated flag for this process start.
        BudsLogManagerHolder.get();
        BudsLogManagerHolder.get().terminated = false;
        LaunchHelper.onAppCreate(this);
        e_2.s("Zenith_BudsControllerMessengerManager", "sendBroadcastReady()");
        // Sent last, so receivers reacting to it find every manager above already created. Only
        // holders of the named permission receive it.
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
        CoreService service = coreService;
        Log.i("Zenith_CoreService", "onDestroy()");
        service.getConnectionMonitor().stop();
        AppUtils.unregisterReceiver(service.context, service.deviceReceiver);
        AppUtils.unregisterReceiver(service.context, service.connectionReceiver);
        AppUtils.unregisterReceiver(service.context, service.profileReceiver);
        AppUtils.unregisterReceiver(service.context, service.settingsReceiver);
        AppUtils.unregisterReceiver(service.context, service.packageReceiver);
        AppUtils.unregisterReceiver(service.context, service.systemReceiver);
        AppUtils.unregisterReceiver(service.context, CompanionReceivers.receiver);
        service.removeListener(null);
        RetailExperienceAppSupport retailSupport = service.retailExperienceAppSupport;
        DispatchReceiver retailReceiver = (DispatchReceiver) retailSupport.receiver;
        AppUtils.unregisterReceiver((Context) retailSupport.context, retailReceiver);
        ThirdPartyAppSupport thirdPartySupport = service.thirdPartyAppSupport;
        Context thirdPartyContext = (Context) thirdPartySupport.context;
        // The third-party receiver is unregistered only when its context was set.
        if (thirdPartyContext != null) {
            AppUtils.unregisterReceiver(thirdPartyContext, (DispatchReceiver) thirdPartySupport.receiver);
        }
        SpatialSensorManagerImpl spatialManager = service.getSpatialSensorManager().impl;
        e_2.s("Zenith_SpatialSensorManagerImpl", "destroy()");
        AppUtils.unregisterReceiver(spatialManager.context, spatialManager.receiver);
        // A device without spatial support throws on purpose so the rest of this block is skipped.
        // The catch logs it, so teardown of the remaining components continues. supported is
        // cleared only when the whole block succeeds.
        try {
            spatialManager.coreService.removeListener(spatialManager);
            SpatialSensorLibrary library = spatialManager.spatialSensorLibrary;
            ShtLog.info("ShtCore", "onDestroy");
            if (!library.supported) {
                ShtLog.error("ShtCore", "onDestroy : Failed - not supported");
                throw new UnsupportedOperationException("Spatial audio not supported on this device");
            }
            ShtCoreImpl shtCore = (ShtCoreImpl) library.core;
            ShtLog.info("ShtCoreImpl", "onDestroy()");
            shtCore.context.unregisterReceiver(shtCore.receiver);
            AudioPathManager.getInstance(shtCore.context);
            AudioPathHelper audioPathHelper = shtCore.audioPathHelper;
            // The stop message is sent only while the helper is still monitoring.
            if (audioPathHelper.isMonitoring()) {
                audioPathHelper.handler.obtainMessage(2).sendToTarget();
            }
            ShtLog.info("AudioPathHelper", "stopMonitoring() : audio path monitoring is terminated");
            Handler shtHandler = shtCore.handler;
            // The handler may be null; the message is then skipped.
            if (shtHandler != null) {
                shtHandler.obtainMessage(7).sendToTarget();
            }
            library.supported = false;
        } catch (Throwable e) {
            e.printStackTrace();
            Log.e("Zenith_SpatialSensorManagerImpl", "destroy() : Exception : " + e);
        }
        NeckPostureManagerImpl neckPostureManager = service.getNeckPostureManager().impl;
        NeckPostureReceiver postureReceiver = (NeckPostureReceiver) neckPostureManager.postureReceiver;
        Context neckContext = (Context) neckPostureManager.context;
        neckContext.unregisterReceiver(postureReceiver);
        neckContext.unregisterReceiver((NeckPostureReceiver) neckPostureManager.headsetReceiver);
        neckPostureManager.stopTracking();
        NeckPostureTracking tracking = (NeckPostureTracking) neckPostureManager.tracking;
        HptLog.info("hpt_NeckPostureTracking", "onDestroy()");
        NeckPostureTrackingImpl trackingImpl = (NeckPostureTrackingImpl) tracking.impl;
        HptLog.info("NeckPostureTrackingImpl", "onDestroy()");
        Handler trackingHandler = trackingImpl.handler;
        // Skipped when the tracking handler was never created.
        if (trackingHandler != null) {
            trackingHandler.obtainMessage(16).sendToTarget();
        }
        HandlerThread trackingThread = trackingImpl.trackingThread;
        // quitSafely still runs messages already due, including the one just sent above, before
        // the looper exits. Delayed ones are dropped. Nulling the field makes a second pass skip
        // the quit.
        if (trackingThread != null) {
            trackingThread.quitSafely();
            trackingImpl.trackingThread = null;
        }
        HandlerThread sensorThread = trackingImpl.sensorThread;
        if (sensorThread != null) {
            sensorThread.quitSafely();
            trackingImpl.sensorThread = null;
        }
        AmbientDuringCallNotiReceiver ambientReceiver = service.ambientDuringCallNotiReceiver;
        ((CoreService) ambientReceiver.coreService).removeListener((CoreServiceListener) ambientReceiver.listener);
        BgSwitchingManager bgSwitchingManager = service.bgSwitchingManager;
        // Holds the manager's monitor while its receiver is unregistered and its targets cleared.
        synchronized (bgSwitchingManager) {
            e_2.s("Zenith_BgSwitchingManager", "destroy()");
            AppUtils.unregisterReceiver(bgSwitchingManager.context, bgSwitchingManager.receiver);
            bgSwitchingManager.switchTargets.clear();
        }
        ManagedComponent component = service.getManagedComponent();
        // Some services have no managed component; destroy is called only when one exists.
        if (component != null) {
            component.destroy();
        }
        ReceiverHolder companionHolder = service.companionReceiverHolder;
        // Fails fast with NullPointerException before any receiver is touched.
        Objects.requireNonNull(companionHolder);
        AppUtils.unregisterReceiver(companionHolder.context, companionHolder.receiver);
        Objects.requireNonNull(service.companionAppsApplication);
        Log.i("Zenith_CompanionAppsApplication", "destroy()");
        SppConnectionManager sppConnectionManager = service.sppConnectionManager;
        // Holds the manager's monitor across closing the connection and clearing its handler.
        synchronized (sppConnectionManager) {
            e_2.s("Zenith_SppConnectionManager", "destroy()");
            sppConnectionManager.connection.close();
            // A null token removes every pending callback and message, so nothing queued runs
            // after the connection is closed.
            sppConnectionManager.handler.removeCallbacksAndMessages(null);
        }
        DeviceLogMgr deviceLogMgr = service.getDeviceLogMgr();
        e_2.s("Zenith_DeviceLogMgr", "destroy()");
        deviceLogMgr.coreService.removeListener(deviceLogMgr.listener);
        instance.unregisterReceiver(deviceLogMgr.stateReceiver);
        instance.unregisterReceiver(deviceLogMgr.commandReceiver);
        instance.unregisterReceiver(deviceLogMgr.screenReceiver);
        instance.unregisterReceiver(deviceLogMgr.timeReceiver);
        // Clears the pending count along with the receivers.
        deviceLogMgr.pendingCount = 0;
        GameModeManager gameModeManager = service.gameModeManager;
        e_2.s("Zenith_GameModeManager", "destroy()");
        ReceiverEntry maxBufferReceiver = gameModeManager.maxBufferReceiver;
        e_2.s("Zenith_MaxBufferReceiver", "destroy()");
        ((HashSet) maxBufferReceiver.listeners).clear();
        DispatchReceiver maxBufferDispatch = (DispatchReceiver) maxBufferReceiver.receiver;
        AppUtils.unregisterReceiver((Context) maxBufferReceiver.context, maxBufferDispatch);
        ListenerRegistry listenerRegistry = gameModeManager.listenerRegistry;
        ((Context) listenerRegistry.context).unregisterReceiver((EventReceiver) listenerRegistry.receiver);
        ((HashSet) listenerRegistry.listeners).clear();
        // The context is dropped after its receiver is unregistered and its listeners cleared.
        listenerRegistry.context = null;
        gameModeManager.release();
        instance.unregisterReceiver(gameModeManager.gameReceiver);
        instance.unregisterReceiver(gameModeManager.audioReceiver);
        EarBudsUsageReporter usageReporter = service.earBudsUsageReporter;
        usageReporter.coreService.removeListener(usageReporter);
        RegistrationSet fmmDeviceStatusReceiver = service.fmmDeviceStatusReceiver;
        EventReceiver fmmEventReceiver = (EventReceiver) fmmDeviceStatusReceiver.firstRegistration;
        Context fmmContext = (Context) fmmDeviceStatusReceiver.context;
        fmmContext.unregisterReceiver(fmmEventReceiver);
        fmmContext.unregisterReceiver((ActionReceiver) fmmDeviceStatusReceiver.secondRegistration);
        fmmContext.unregisterReceiver((ActionReceiver) fmmDeviceStatusReceiver.thirdRegistration);
        service.getSessionManager().close();
        HashMap capabilityEntries = CapabilityRegistry.entries;
        Context serviceContext = service.context;
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so this is skipped while capabilities are disabled.
        if (Capabilities.isEnabled()) {
            serviceContext.unregisterReceiver(CapabilityRegistry.receiver);
        }
        Log.i("Zenith_CoreService", "onDestroy()_end");
        BluetoothManager bluetoothManager = Application.bluetoothManager;
        e_2.s("Zenith_BluetoothManager", "destroy()");
        int i = BluetoothDefaults.FLAGS;
        DispatchReceiver bluetoothReceiver = (DispatchReceiver) bluetoothManager.receiver;
        AppUtils.unregisterReceiver((Context) bluetoothManager.context, bluetoothReceiver);
        bluetoothManager.releaseProfiles();
        bluetoothManager.releaseDevices();
        StaticCleanup.clear();
        e_2.s("Zenith_NotificationCoreService", "onDestroy()");
        Context context = notificationCoreService.context;
        context.unregisterReceiver(notificationCoreService.notificationReceiver);
        context.unregisterReceiver(notificationCoreService.statusReceiver);
        context.unregisterReceiver(notificationCoreService.packageReceiver);
        context.unregisterReceiver(notificationCoreService.screenReceiver);
        context.unregisterReceiver(notificationCoreService.userReceiver);
        context.unregisterReceiver(notificationCoreService.settingsReceiver);
        context.getContentResolver().unregisterContentObserver(notificationCoreService.settingsObserver);
        context.getContentResolver().unregisterContentObserver(notificationCoreService.secureSettingsObserver);
        NotificationHelper.release(context);
        notificationCoreService.sensorManager.unregisterListener(notificationCoreService.sensorListener);
        notificationCoreService.taskMonitor.stop();
        AppRecentTask appRecentTask = notificationCoreService.appRecentTask;
        // The recent-task monitor may be absent; the field is cleared either way.
        if (appRecentTask != null) {
            appRecentTask.stop();
        }
        notificationCoreService.appRecentTask = null;
        ReceiverRegistration receiverRegistration = notificationCoreService.receiverRegistration;
        DispatchReceiver registeredReceiver = (DispatchReceiver) receiverRegistration.receiver;
        AppUtils.unregisterReceiver((Context) receiverRegistration.context, registeredReceiver);
        SmartManager smartManager = Application.smartManager;
        ReceiverEntry connectivityReceiver = smartManager.receiverEntry;
        DispatchReceiver connectivityDispatch = (DispatchReceiver) connectivityReceiver.receiver;
        AppUtils.unregisterReceiver((Context) connectivityReceiver.context, connectivityDispatch);
        Context context2 = smartManager.context;
        context2.getContentResolver().unregisterContentObserver(smartManager.observer);
        context2.unregisterReceiver(smartManager.receiver);
        smartManager.scheduler.stop();
        RoutineReceiverManager routineReceiverManager = this.routineReceiverManager;
        e_2.s("Zenith_RoutineReceiverManager", "onDestroy()");
        EventReceiver routineReceiver = (EventReceiver) routineReceiverManager.receiver;
        ((Context) routineReceiverManager.context).unregisterReceiver(routineReceiver);
        RegistrationSet connectivityReceiverManager = Application.connectivityReceiverManager;
        // RegistrationSet slots used here: third holds the theme receiver, second the color
        // observer, first the wallpaper colors listener.
        ThemeChangeReceiver receiver = (ThemeChangeReceiver) connectivityReceiverManager.thirdRegistration;
        Context registrationContext = (Context) connectivityReceiverManager.context;
        registrationContext.unregisterReceiver(receiver);

        // Only one theme registration is removed. It is the content observer when ThemeSupport
        // uses one, otherwise the wallpaper colors listener on API 27 and above, where
        // removeOnColorsChangedListener exists. Below 27 without an observer, neither is removed.
        if (ThemeSupport.usesContentObserver()) {
            ContentResolver contentResolver = registrationContext.getContentResolver();
            ColorThemeObserver themeObserver = (ColorThemeObserver) connectivityReceiverManager.secondRegistration;
            Objects.requireNonNull(themeObserver);
            contentResolver.unregisterContentObserver(themeObserver);
        }
        else if (Build.VERSION.SDK_INT >= 27) {
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(registrationContext);
            WallpaperColorsListener colorsListener = (WallpaperColorsListener) connectivityReceiverManager.firstRegistration;
            Objects.requireNonNull(colorsListener);
            wallpaperManager.removeOnColorsChangedListener(colorsListener);
        }

        StatusReceiverManager statusReceiverManager = Application.statusReceiverManager;
        // Skipped when no status manager exists.
        if (statusReceiverManager != null) {
            Context statusContext = statusReceiverManager.context;
            statusContext.unregisterReceiver(statusReceiverManager.statusReceiver);
            statusContext.unregisterReceiver(statusReceiverManager.eventReceiver);
            statusContext.unregisterReceiver(statusReceiverManager.actionReceiver);
        }

        String logPrefix = BudsLogManager.PREFIX;
        // The terminated flag is set before the service is unbound and the log writer closed.
        // onCreate resets it to false.
        BudsLogManagerHolder.get().terminated = true;
        // Pairs with the registration of CoreActionDispatcher.receiver in onCreate.
        unregisterReceiver(CoreActionDispatcher.receiver);
        Log.i("Zenith_Application", "unbindMainService()");
        unbindService(this.mainServiceConnection);
        BudsLogManager budsLogManager = BudsLogManagerHolder.get();
        e_2.s("Zenith_BudsLogManager", "destroy()");
        LogWriter logWriter = budsLogManager.logWriter;
        // Throws before close if the log writer was never created.
        Objects.requireNonNull(logWriter);
        logWriter.close();
        instance.unregisterReceiver(budsLogManager.receiver);
        e_2.s("Zenith_FotaProviderApplication", "terminate()");
        // FOTA termination is skipped on emulators, which are detected by the static isEmulator
        // check.
        if (!Application.isEmulator) {
            FotaLog.log("app is terminated");
            ((FotaController) FotaProviderApplication.instance.controller).terminate();
        }
        // The platform callback runs only after every component has been torn down.
        super.onTerminate();
    }

    @Override
    public final void onTrimMemory(int level) {
        LogFormat.logWithValue("onTrimMemory() : level=", "Zenith_Application", level);
        // Level 15 is TRIM_MEMORY_RUNNING_CRITICAL. Only that level forces a collection; other
        // levels are just logged.
        if (level == 15) {
            Log.i("Zenith_Application", "onTrimMemory() : System.gc()");
            System.gc();
        }
        super.onTrimMemory(level);
    }
}
