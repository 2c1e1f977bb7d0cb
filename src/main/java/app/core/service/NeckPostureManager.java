/*
 * Plays three unrelated roles, chosen by the constructor, and its nine Object fields change
 * meaning with each role. Built from providers, it is a factory whose get() assembles a fresh
 * NeckPostureEngine from them. Built from deserialization components, it is a deserializer context
 * that owns a MemberDeserializer and a TypeDeserializer and makes child contexts through
 * createDeserializer. Built from a Context, a core service and an SPP manager, it sets up the neck
 * posture library and keeps the notification manager. It also registers two NeckReceivers, which
 * call back into cancelNeckNotification.
 */
package app.core.service;

import com.samsung.accessory.hearablemgr.core.service.CoreService;
import android.app.NotificationManager;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import app.adapter.DispatchAdapter;
import app.broadcast.ReceiverFactory;
import app.callbackdefaults.DefaultCallback;
import app.callbacks.ReceiverDefaults;
import app.callbacks.StatusCallback;
import checks.NullChecks;
import app.containers.DeserializedContainerSource;
import app.descriptors.DeclarationDescriptor;
import app.deserialization.DeserializationComponents;
import app.deserialization.MemberDeserializer;
import app.deserialization.TypeDeserializer;
import app.dispatch2.ByteWriter;
import app.dispatch2.MultiHandler;
import app.engine.CacheStore;
import app.engine.NeckPostureEngine;
import app.factories.Factory;
import app.log.Logger2;
import app.metadata.BinaryVersion;
import app.metadata.NameResolver;
import app.metadata.VersionRequirementTable;
import app.prefs.BaseScreen;
import app.protos.ProtoClass;
import javax.inject.Provider;
import compat.ReceiverCompat;
import app.settings.SettingsStore;
import app.sinks.NotificationSink;
import app.statusdefaults.DefaultStatusReceiver;
import app.store.ConfigStore;
import app.store.ServiceFactory;
import app.tracking.NeckPostureTracking;
import app.types.TypeTable;
import app.zenith.ZenithHelper;

public final class NeckPostureManager implements Factory {
    /**
     * These fields are typed Object because each constructor stores different kinds of values
     * here: providers for the factory, deserializer parts for the deserializer context, or live
     * services and receivers for the manager. Casts elsewhere assume the matching constructor
     * built the instance.
     */
    public final Object context;
    public final Object coreService;
    public final Object sppConnectionManager;
    public final Object neckPostureLibrary;
    public final Object messageListeners;
    public final Object notificationManager;
    public final Object neckCallback;
    public final Object statusReceiver;
    public final Object contextReceiver;

    /**
     * Factory role. The two ReceiverDefaults objects fill the neckCallback and statusReceiver
     * slots, and the receiverFactory sits in neckPostureLibrary. get() later casts every one of
     * these to Provider.
     */
    public NeckPostureManager(Provider provider, Provider provider2, Provider provider3, ReceiverFactory receiverFactory, Provider provider4, Provider provider5, Provider provider6) {
        DefaultCallback defaultCallback = ReceiverDefaults.defaultCallback;
        DefaultStatusReceiver defaultStatusReceiver = ReceiverDefaults.defaultStatusReceiver;
        this.context = provider;
        this.coreService = provider2;
        this.sppConnectionManager = provider3;
        this.neckPostureLibrary = receiverFactory;
        this.messageListeners = provider4;
        this.notificationManager = provider5;
        this.neckCallback = defaultCallback;
        this.statusReceiver = defaultStatusReceiver;
        this.contextReceiver = provider6;
    }

    /**
     * Returns the literal text "null" when the address is null or reading it throws, including a
     * NullPointerException from a null device, so callers always get a non-null string. Any
     * exception is logged.
     */
    public static String getDeviceAddress(BluetoothDevice bluetoothDevice) {
        String str = "null";
        try {
            String address = bluetoothDevice.getAddress();
            if (address != null) {
                str = address;
            }
        } catch (Throwable th) {
            Logger2.logException("getAddress() : Exception : ", "Zenith_NeckManagerImpl", th);
        }
        return str;
    }

    /**
     * Cancels the notification with id 0. The cast assumes the field holds a NotificationManager,
     * which only the Context-based constructor sets; a null manager is just logged.
     */
    public void cancelNeckNotification() {
        com.bumptech.glide.e_2.s("Zenith_NeckManagerImpl", "cancleNeckNotification");
        NotificationManager notificationManager = (NotificationManager) this.notificationManager;
        if (notificationManager != null) {
            notificationManager.cancel(0);
        } else {
            com.bumptech.glide.e_2.s("Zenith_NeckManagerImpl", "notiManager is null");
        }
    }

    /**
     * Builds a child deserializer context that shares this one's components (context) and
     * container source (neckCallback), and takes this one's member deserializer (statusReceiver)
     * as its parent. The other arguments are checked for null; the list is passed through
     * unchecked.
     */
    public NeckPostureManager createDeserializer(DeclarationDescriptor declarationDescriptor, List list, NameResolver nameResolver, TypeTable typeTable, VersionRequirementTable versionRequirementTable, BinaryVersion binaryVersion) {
        NullChecks.checkParameterNotNull(declarationDescriptor, "descriptor");
        NullChecks.checkParameterNotNull(nameResolver, "nameResolver");
        NullChecks.checkParameterNotNull(typeTable, "typeTable");
        NullChecks.checkParameterNotNull(versionRequirementTable, "versionRequirementTable");
        NullChecks.checkParameterNotNull(binaryVersion, "metadataVersion");
        // Example: version 1.3 gives major 1 and minor 3, so the inherited table in
        // messageListeners is used; versions 1.4 and 2.0 both use the argument.
        int major = binaryVersion.major;
        // From metadata version 1.4 on the given requirement table is used, before that the inherited one
        VersionRequirementTable versionRequirementTable2 = major == 1 && binaryVersion.minor >= 4 || major > 1 ? versionRequirementTable : (VersionRequirementTable) this.messageListeners;
        MemberDeserializer memberDeserializer = (MemberDeserializer) this.statusReceiver;
        return new NeckPostureManager((DeserializationComponents) this.context, nameResolver, declarationDescriptor, typeTable, versionRequirementTable2, binaryVersion, (DeserializedContainerSource) this.neckCallback, memberDeserializer, list);
    }

    /**
     * Assembles a new NeckPostureEngine on each call by pulling from every stored provider in
     * constructor order: context, settings, config, cache, executor, notification sink, the two
     * status callbacks and the service factory.
     */
    @Override
    public Object get() {
        return new NeckPostureEngine((Context) ((Provider) this.context).get(), (SettingsStore) ((Provider) this.coreService).get(), (ConfigStore) ((Provider) this.sppConnectionManager).get(), (CacheStore) ((Provider) this.neckPostureLibrary).get(), (Executor) ((Provider) this.messageListeners).get(), (NotificationSink) ((Provider) this.notificationManager).get(), (StatusCallback) ((Provider) this.neckCallback).get(), (StatusCallback) ((Provider) this.statusReceiver).get(), (ServiceFactory) ((Provider) this.contextReceiver).get());
    }

    /**
     * Deserializer role. Only the last three arguments may be null. The fields are assigned before
     * this is handed to the new MemberDeserializer and TypeDeserializer, so those objects receive
     * a filled context.
     */
    public NeckPostureManager(DeserializationComponents deserializationComponents, NameResolver nameResolver, DeclarationDescriptor declarationDescriptor, TypeTable typeTable, VersionRequirementTable versionRequirementTable, BinaryVersion binaryVersion, DeserializedContainerSource deserializedContainerSource, MemberDeserializer memberDeserializer, List list) {
        NullChecks.checkParameterNotNull(deserializationComponents, "components");
        NullChecks.checkParameterNotNull(nameResolver, "nameResolver");
        NullChecks.checkParameterNotNull(declarationDescriptor, "containingDeclaration");
        NullChecks.checkParameterNotNull(typeTable, "typeTable");
        NullChecks.checkParameterNotNull(versionRequirementTable, "versionRequirementTable");
        NullChecks.checkParameterNotNull(binaryVersion, "metadataVersion");
        this.context = deserializationComponents;
        this.coreService = nameResolver;
        this.sppConnectionManager = declarationDescriptor;
        this.neckPostureLibrary = typeTable;
        this.messageListeners = versionRequirementTable;
        this.notificationManager = binaryVersion;
        this.neckCallback = deserializedContainerSource;
        // The debug name and the container name feed the MemberDeserializer. Example: a descriptor
        // named Foo with no container source gives Deserializer for "Foo" and [container not
        // found].
        String str = "Deserializer for \"" + declarationDescriptor.getName() + "\"";
        String containerName;
        if (deserializedContainerSource == null || (containerName = deserializedContainerSource.getContainerName()) == null) {
            containerName = "[container not found]";
        }
        this.statusReceiver = new MemberDeserializer(this, memberDeserializer, list, str, containerName);
        this.contextReceiver = new TypeDeserializer(this);
    }

    /**
     * Because the parent's own version table is passed in, the child gets that same table
     * whichever branch the metadata version takes in createDeserializer.
     */
    public static NeckPostureManager createClassDeserializer(NeckPostureManager neckPostureManager, ProtoClass protoClass, List list) {
        return neckPostureManager.createDeserializer(protoClass, list, (NameResolver) neckPostureManager.coreService, (TypeTable) neckPostureManager.neckPostureLibrary, (VersionRequirementTable) neckPostureManager.messageListeners, (BinaryVersion) neckPostureManager.notificationManager);
    }

    /**
     * Manager role. The library's routing map and its tracking core must be set before setup runs,
     * and NeckReceiver later reads that core as a NeckPostureTracking.
     */
    public NeckPostureManager(Context context, CoreService coreService, SppConnectionManager sppConnectionManager) {
        this.messageListeners = new HashMap<>();
        this.neckCallback = new NeckPostureHelper(this);
        this.statusReceiver = new NeckReceiver(this, 0);
        this.contextReceiver = new NeckReceiver(this, 1);
        this.context = context;
        this.coreService = coreService;
        this.sppConnectionManager = sppConnectionManager;
        ZenithHelper.initialize();
        ByteWriter byteWriter = new ByteWriter();
        byteWriter.routes = new HashMap<>();
        NeckPostureTracking neckPostureTracking = new NeckPostureTracking();
        neckPostureTracking.libEventHandler = new MultiHandler(9, neckPostureTracking);
        neckPostureTracking.eventCallback = new DispatchAdapter(6, neckPostureTracking);
        byteWriter.core = neckPostureTracking;
        this.neckPostureLibrary = byteWriter;
        // The stored setting, false when absent, is passed to setup together with the last
        // Bluetooth address and a fresh helper instance.
        boolean booleanPreference = BaseScreen.getBooleanPreference("preference_neck_stretch_settings", false);
        // Any failure during setup is logged and swallowed, so construction continues with a
        // library that may be left unconfigured.
        try {
            ((ByteWriter) this.neckPostureLibrary).setup(new NeckPostureHelper(this), BaseScreen.getLastBtAddress(), booleanPreference);
        } catch (NullPointerException e8) {
            e8.printStackTrace();
            Log.e("Zenith_NeckManagerImpl", "NeckPostureLibrary() : Exception : " + e8);
        } catch (Throwable th) {
            th.printStackTrace();
            Log.e("Zenith_NeckManagerImpl", "NeckPostureLibrary() : Exception : " + th);
        }
        this.notificationManager = (NotificationManager) context.getSystemService("notification");
        // The receivers are registered last, after the library and the notification manager exist,
        // so a broadcast that arrives at once finds cancelNeckNotification ready.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED");
        intentFilter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
        Context receiverContext = (Context) this.context;
        ReceiverCompat.registerReceiver(receiverContext, (NeckReceiver) this.statusReceiver, intentFilter, null, 4);
        IntentFilter intentFilter2 = new IntentFilter();
        intentFilter2.addAction("com.samsung.accessory.hearablemgr.core.service.NeckPostureManager.ACTION_NECK_CONTEXT_LISTENER");
        intentFilter2.addAction("com.samsung.accessory.hearablemgr.service.action.ACTION_NECK_NOTIFICATION_REMOVE");
        ReceiverCompat.registerReceiver(receiverContext, (NeckReceiver) this.contextReceiver, intentFilter2, null, 4);
    }
}
