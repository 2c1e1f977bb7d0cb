/*
 * Answers firmware-update queries about the earbuds from static state that every instance shares.
 * The battery and coupling checks read the core service's earbud info. A connect call notifies a
 * result callback and sets the shared connected flag that isConnected2 reports, and disconnect
 * clears that flag. checkDeviceInfo and installPackage each store their callback in a static
 * field, refresh the core service's firmware info, then send it back as a DeviceInfoRequest.
 * isSameDeviceInfo compares a received request against the target of a new CalibrationCallback.
 */
package app.fota;

import checks.NullChecks;
import app.defaults.FotaRequestController;
import device.DeviceInfo;
import com.samsung.accessory.fotaprovider.controller.ConnectionResultCallback;
import com.samsung.accessory.fotaprovider.controller.DeviceInfoRequest;
import com.samsung.accessory.fotaprovider.controller.DeviceInfoRequester;
import app.log.Logger2;
import logging.AppLog;
import app.bluetooth.helper.BluetoothAddressUtil;
import realconnection.FotaRealConnection;
import app.res.MultiRoleHolder;
import com.samsung.accessory.hearablemgr.core.EarBudsFotaInfo;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import fota.FotaStatus;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;

import callback.CalibrationCallback;

public final class FotaManager2 {

	public static final Object lock = new Object();


	public static boolean requestPending = false;
	public static DeviceInfoRequester fotaCallback = null;
	public static DeviceInfoRequester installCallback = null;
	public static boolean installing = false;
	public static FotaRealConnection connection;
	public static boolean connected = false;
	public static FotaRequestController requestController = null;
	public static FotaManager2 instance;


	/**
	 * Creates the shared instance on the first call and logs that it was missing; later calls
	 * return the same object.
	 */
	public synchronized FotaManager2 getInstance() {
		if (FotaManager2.instance == null) {
			FotaManager2.instance = new FotaManager2();
			e_2.s("Zenith_FOTAMainManager", "mFOTAMainManagerInstance is null");
		}
		return FotaManager2.instance;
	}

	// Coupled: both sides need at least 15; otherwise one side is enough.
	public boolean isAvailableBatteryLevel2() {
		e_2.s("Zenith_FotaServerUtil","isAvailableBatteryLevel()");
		EarBudsInfo state = Application.coreService.getEarBudsInfo();
		// Example: coupled with left 20 and right 10 fails at the right check; uncoupled with left
		// 10 and right 20 passes through the inner branch.
		if (state.coupled) {
			int level = state.batteryL;
			// getMinimumBatteryLevel2 only logs; the threshold actually used is the literal 15.
			getMinimumBatteryLevel2();
			if( level < 15) return false;
			level = state.batteryR;
			getMinimumBatteryLevel2();
			if(level < 15) return false;
		}else{
			int level = state.batteryL;
			getMinimumBatteryLevel2();
			if(level < 15) {
				level = state.batteryR;
				getMinimumBatteryLevel2();
				if(level < 15) return false;
			}
		}
		return true;
	}

	public void getMinimumBatteryLevel2() {
		e_2.s("Zenith_FotaServerUtil","getMinimumBatteryLevel()");
	}

	public boolean isCoupled2() {
		e_2.s("Zenith_FotaServerUtil","isCoupled(): "+ Application.coreService.getEarBudsInfo()
				.coupled);
		// True when FotaStatus forces coupling or the earbud info reports coupled; the info is
		// fetched again for the return value.
		return FotaStatus.isForcedCoupled() || Application.coreService.getEarBudsInfo().coupled;
	}

	public boolean isConnected2() {
		e_2.s("Zenith_FotaConnectionController","isConnected()");
		new MultiRoleHolder(19);
		Logger2.logValue("FotaProviderConnected() : ","Zenith_FotaConnection",connected);
		// Reports the shared flag that doMyConnection2 sets and disconnectMyConnection2 clears.
		return connected;
	}

	public void doMyConnection2(ConnectionResultCallback connectionCallback) {
		MultiRoleHolder impl = new MultiRoleHolder(19);
		e_2.s("Zenith_FotaConnection","doMyConnection(ConnectionController.ConnectionResultCallback callback)");
		// The callback goes into the new holder's primary slot, but the callback notified below is
		// read from the real connection's own holder.
		impl.primary = connectionCallback;
		FotaRealConnection realConnection = (FotaRealConnection) impl.secondary;
		// The real connection taken from the holder's secondary slot is checked with
		// NullChecks.checkParameter before it is dereferenced.
		NullChecks.checkParameter(realConnection, "connectionCallback");
		e_2.s("Zenith_FotaRealConnection","connectRealDevice ");
		Logger2.logValue("isConnected : ","Zenith_FotaRealConnection",Application.coreService.isConnected());
		boolean isConnected = Application.coreService.isConnected();
		MultiRoleHolder holder = (MultiRoleHolder) realConnection.holder;
		// The outcome follows the core service's current connection state; the flag changes only
		// when the holder has a callback, so with none the previous value is kept.
		if (isConnected) {
			e_2.s("Zenith_FotaRealConnection","onConnected ");
			e_2.s("Zenith_FotaConnection","onConnected()"+ (ConnectionResultCallback) holder.primary);
			ConnectionResultCallback callback = (ConnectionResultCallback) holder.primary;
			if(callback != null) {
				callback.onConnected();
				e_2.s("Zenith_FotaConnection","Fota Connected : true");
				connected = true;
			}
		} else {
			e_2.s("Zenith_FotaRealConnection","onError ");
			e_2.s("Zenith_FotaConnection","onError()");
			ConnectionResultCallback callback = (ConnectionResultCallback) holder.primary;
			if(callback != null) {
				callback.onError();
				connected = false;
			}
		}

		e_2.s("Zenith_FotaConnectionController","makeConnection(ConnectionController.ConnectionResultCallback connectionResultCallback)");

	}

	public void disconnectMyConnection2() {
		new MultiRoleHolder(19);
		e_2.s("Zenith_FotaConnection","disconnectMyConnection()");
		e_2.s("Zenith_FotaRealConnection","disconnect ");
		// Only clears the shared flag; no callback is notified.
		connected = false;
		e_2.s("Zenith_FotaConnectionController","releaseConnection()");
	}

	public static boolean isSameDeviceInfo(DeviceInfoRequest deviceInfoRequest) {
		CalibrationCallback calibrationCallback = new CalibrationCallback(7);
		// Matches only when device id, model name and sales code are all equal; firmware version
		// and device type are not compared.
		boolean isSameDeviceInfo = ((DeviceInfo) calibrationCallback.target).deviceId.equals(deviceInfoRequest.deviceInfo.deviceId)
				&& ((DeviceInfo) calibrationCallback.target).modelName.equals(deviceInfoRequest.deviceInfo.modelName)
				&& ((DeviceInfo) calibrationCallback.target).salesCode.equals(deviceInfoRequest.deviceInfo.salesCode);
		if (isSameDeviceInfo) {
			AppLog.info("received correct device info");
		} else {
			AppLog.info("received different device info");
			// On a mismatch the received values are logged, with the device id passed through
			// BluetoothAddressUtil.maskAddress.
			AppLog.info("device id" + ":" + BluetoothAddressUtil.maskAddress(deviceInfoRequest.deviceInfo.deviceId));
			AppLog.info("model name" + ":" + deviceInfoRequest.deviceInfo.modelName);
			AppLog.info("sales code" + ":" + deviceInfoRequest.deviceInfo.salesCode);
		}
		// Returns true on a full match and false when any field differs.
		return isSameDeviceInfo;
	}

	public void checkDeviceInfo( DeviceInfoRequester callback) {
		e_2.s("Zenith_FotaRequestController","checkDeviceInfo");
		// The callback is kept in a shared static field before the firmware info is refreshed and
		// sent.
		this.fotaCallback = callback;
		// update() runs before the fields are read, so the request carries the refreshed values.
		Application.coreService.getEarBudsFotaInfo().update();
		DeviceInfoRequester requester = this.fotaCallback;
		NullChecks.checkNotNull(requester);
		EarBudsFotaInfo store = Application.coreService.getEarBudsFotaInfo();
		requester.sendDeviceInfo(new DeviceInfoRequest((String) store.deviceId, (String) store.modelName, (String) store.salesCode, (String) store.firmwareVersion, store.deviceType));

	}

	public boolean isInProgress(){
		Logger2.logValue("isInProgress  : ","Zenith_FotaRequestController",installing);
		// Reports the shared installing flag.
		return this.installing;
	}

	/**
	 * Same flow as checkDeviceInfo, but the callback is kept in installCallback.
	 */
	public void installPackage(DeviceInfoRequester callback) {
		e_2.s("Zenith_FotaRequestController","installPackage ");
		this.installCallback = callback;
		Application.coreService.getEarBudsFotaInfo().update();
		DeviceInfoRequester requester = this.installCallback;
		NullChecks.checkNotNull(requester);
		EarBudsFotaInfo store = Application.coreService.getEarBudsFotaInfo();
		requester.sendDeviceInfo(new DeviceInfoRequest((String) store.deviceId, (String) store.modelName, (String) store.salesCode, (String) store.firmwareVersion, store.deviceType));
	}
}
