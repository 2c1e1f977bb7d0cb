/*
 * One BroadcastReceiver class serves many screens and helpers. The integer kind is fixed at
 * construction and selects which branch of onReceive runs. The target field holds the object that
 * branch casts and updates. Most branches read the intent action, react only to a few matching
 * actions, and refresh a switch, a panel or a queue from the current settings. The no-argument
 * constructor sets kind 10, a connectivity watcher: registerConnectivityReceiver registers it on
 * the holder's context, and it unregisters itself after the first connected network. Any kind
 * outside 0 to 12 falls to the default branch, which restarts text-to-speech.
 */
package app.fota.ui;

import com.samsung.sht.log.ShtLog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.fmm.receiver.FmmRequestReceiver;
import com.samsung.accessory.hearablemgr.module.mainmenu.EqualizerActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.NoiseControlsWithOneEarBudActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.SeamlessConnectionActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.SpatialAudioActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.VoiceDetectActivity;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;

import app.broadcast.FmmTask;
import app.broadcast.SyncContextHolder;
import app.dispatch2.ByteWriter;
import app.log.Logger2;
import app.pelletia.SaLog;
import app.prefs.BaseScreen;
import com.samsung.accessory.hearablemgr.Feature;
import app.res.IdRes;
import app.res.MultiRoleHolder;
import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.core.service.CoreService;
import app.bluetooth.manager.AppUtils;
import quickpanel.QuickPanelManager;
import com.samsung.accessory.hearablemgr.core.fmm.receiver.FmmDeviceStatusReceiver;
import app.fmm.FmmStatusTask;
import routine.config.RoutineQueue;
import app.callstate.AlarmQueue;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import version.PackageVersionUtils;
import app.messenger.BudsMessengerManager;
import equalizer.EqualizerPreferences;
import qe.KotlinIntrinsics;

import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class ZenithBroadcastReceiver extends BroadcastReceiver {
	/**
	 * Picks the onReceive branch and is final, so one instance keeps one role for its lifetime. It
	 * must match the runtime type of target, because each branch casts target without a check; for
	 * example, kind 4 expects a RoutineQueue and kind 9 a FmmDeviceStatusReceiver.
	 */
	public final int kind;
	/**
	 * The object the selected branch acts on. Kind 10 sets it to null after enqueuing its sync,
	 * and that branch checks for null, so a broadcast arriving after that does nothing.
	 */
	public Object target;

	@Override
	public final void onReceive(Context context, Intent intent) {
		switch (kind) {
			case 0 : {
				ShtLog.i("Zenith_NoiseControlsWithOneEarBudActivity", "onReceive() : " + intent.getAction());
				String action = intent.getAction();
				// A null action throws NullPointerException here, so the switch below only ever
				// sees a real action string.
				action.getClass();
				switch (action) {
					case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ANC_WITH_ONE_EARBUD_UPDATE":
						NoiseControlsWithOneEarBudActivity activity = (NoiseControlsWithOneEarBudActivity) this.target;
						// The switch is reset only when it disagrees with the stored setting.
						// pendingUpdate is set before setChecked is called, so it is already true
						// by the time the switch changes.
						if (activity.switchBar.mSwitch.isChecked() != activity.settings.noiseControlsWithOneEarbud) {
							activity.pendingUpdate = true;
							activity.switchBar.setChecked(activity.settings.noiseControlsWithOneEarbud);
							break;
						}
						break;
				}
				break;
			}
			case 1 : {
				ShtLog.i("Zenith_SeamlessConnectionActivity", "onReceive() : " + intent.getAction());
				String action = intent.getAction();
				action.getClass();
				switch (action) {
					case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SEAMLESS_CONNECTION_UPDATED":
						SeamlessConnectionActivity activity = (SeamlessConnectionActivity) this.target;
						// Unlike kind 0, this branch tolerates a switchBar that is not created yet
						// and skips the refresh in that case.
						if (activity.switchBar != null && activity.switchBar.mSwitch.isChecked() != activity.settings.seamlessConnection) {
							activity.pendingUpdate = true;
							activity.switchBar.setChecked(activity.settings.seamlessConnection);
							break;
						}
						break;
				}
				break;
			}
			case 2 : {
				String action = AppUtils.logAndGetAction("onReceive() : ", Logger2.checkAndGetAction(context, "context", intent, "intent"), "Zenith_SpatialAudioActivity", intent);
				// Only a non-null action from logAndGetAction is dispatched; with null the branch
				// does nothing.
				if (action != null) {
					switch (action) {
						case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE":
							SpatialAudioActivity spatialAudioActivity = (SpatialAudioActivity) this.target;
							// Both views must exist or the whole refresh is skipped.
							// headTrackingLayout is not tested here, but the checkNotNull calls
							// below throw if it is null.
							if (spatialAudioActivity.headTrackingSwitch == null || spatialAudioActivity.switchBar == null) {
								break;
							}
							KotlinIntrinsics.checkNotNull(spatialAudioActivity.headTrackingLayout);
							// Listeners are detached before any state is changed and reattached at
							// the end, so the programmatic changes below do not run the user click
							// and check handlers.
							spatialAudioActivity.headTrackingLayout.setOnClickListener(null);
							KotlinIntrinsics.checkNotNull(spatialAudioActivity.headTrackingSwitch);
							spatialAudioActivity.headTrackingSwitch.setOnCheckedChangeListener(null);
							KotlinIntrinsics.checkNotNull(spatialAudioActivity.headTrackingLayout);
							// 8 and 0 are View.GONE and View.VISIBLE, so the head-tracking row is
							// shown only when the device reports the HEAD_TRACKING_ON_OFF feature.
							spatialAudioActivity.headTrackingLayout.setVisibility(!MultiRoleHolder.hasFeature(Feature.HEAD_TRACKING_ON_OFF) ? 8 : 0);
							KotlinIntrinsics.checkNotNull(spatialAudioActivity.headTrackingLayout);
							spatialAudioActivity.headTrackingLayout.setOnClickListener(new ClickListener(spatialAudioActivity, 2));
							spatialAudioActivity.setSwitchBarWithoutChangeListener(spatialAudioActivity.getSettings().spatialAudio);
							KotlinIntrinsics.checkNotNull(spatialAudioActivity.switchBar);
							// This is read after setSwitchBarWithoutChangeListener has applied the
							// stored spatialAudio value, so the head-tracking row is enabled
							// exactly when spatial audio is on.
							boolean isChecked = spatialAudioActivity.switchBar.mSwitch.isChecked();
							ViewGroup viewGroup = spatialAudioActivity.headTrackingLayout;
							if (viewGroup != null) {
								UiUtil.setEnabledWithChildren(viewGroup, isChecked);
							}
							boolean isHeadTrackingEnabled = spatialAudioActivity.getSettings().spatialAudioHeadTracking;
							Logger2.logValue("setEnableHeadTrackingWithoutChangeListener() : ", "Zenith_SpatialAudioActivity", isHeadTrackingEnabled);
							KotlinIntrinsics.checkNotNull(spatialAudioActivity.headTrackingSwitch);
							spatialAudioActivity.headTrackingSwitch.setOnCheckedChangeListener(null);
							KotlinIntrinsics.checkNotNull(spatialAudioActivity.headTrackingSwitch);
							// The stored head-tracking value goes to three places in order: the
							// switch, SpatialAudioHelper, and analytics status SET48 as 1 for on
							// or 0 for off.
							spatialAudioActivity.headTrackingSwitch.setChecked(isHeadTrackingEnabled);
							com.bumptech.glide.SpatialAudioHelper.setHeadTrackingEnabled(isHeadTrackingEnabled);
							SamsungAnalyticsUtil.setStatusInt("SET48", isHeadTrackingEnabled ? 1 : 0);
							KotlinIntrinsics.checkNotNull(spatialAudioActivity.headTrackingSwitch);
							spatialAudioActivity.headTrackingSwitch.setOnCheckedChangeListener(new CheckedChangeListener(spatialAudioActivity, 1));
							break;
					}
				}
				break;
			}
			case 3 : {
				ShtLog.i("Zenith_VoiceDetectActivity", "onReceive() : " + intent.getAction());
				String action = intent.getAction();
				action.getClass();
				switch (action) {
					case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED":
						VoiceDetectActivity activity = (VoiceDetectActivity) this.target;
						// Every conversation-detect update rebuilds the screen from current state,
						// with no comparison to what is displayed.
						activity.initView();
						break;
				}
				break;
			}
			case 4 : {
				String action = AppUtils.logAndGetAction("onReceive : ", Logger2.checkAndGetAction(context, "context", intent, "intent"), "Zenith_RoutineQueue", intent);
				if (action != null) {
					switch (action) {
						case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY":
							RoutineQueue routineQueue = (RoutineQueue) this.target;
							routineQueue.getClass();
							ShtLog.i("Zenith_RoutineQueue", "startQueueAction()");
							// The started flag makes the queue begin at most once. A later
							// extended-status-ready broadcast only logs and returns, even if the
							// queue has more work.
							if (!routineQueue.started) {
								routineQueue.started = true;
								routineQueue.runNext();
								break;
							}
							break;
					}
				}
				break;
			}
			case 5 : {
				KotlinIntrinsics.checkNotNullParameter(context, "context");
				KotlinIntrinsics.checkNotNullParameter(intent, "intent");
				MultiRoleHolder multiRoleHolder = (MultiRoleHolder) this.target;
				multiRoleHolder.getClass();
				// Stays -1 when the routines package is not installed, which then fails the
				// version test on API 30.
				long j = -1;
				try {
					j = PackageVersionUtils.getVersionCode(Application.instance.getPackageManager().getPackageInfo("com.samsung.android.app.routines", 128));
				} catch (PackageManager.NameNotFoundException e) {
					ShtLog.i("Zenith_RoutineUtils", "routine package is null");
				}
				// On API 30 the routines app needs version code 312100000 or higher; above 30 any
				// version passes; below 30 nothing passes. For example, API 30 with the package
				// missing gives j = -1, and the method returns.
				if (!(Build.VERSION.SDK_INT == 30 ? j >= 312100000 : Build.VERSION.SDK_INT > 30)) {
					return;
				}
				// The first two qualifying broadcasts only count up. With C = 0 the count goes to
				// 1, with C = 1 to 2, and the third broadcast, seeing C = 2, goes on to the
				// recommendation.
				int C = BaseScreen.getIntPreference("preference_routine.routine_connection_count", "manager", 0);
				if (C < 2) {
					BaseScreen.putPreference("preference_routine.routine_connection_count", C + 1, "manager", false);
					return;
				} else if (BaseScreen.getBooleanPreferenceFor("preference_routine.routine_recommend_broadcast_recommend_move;recommend_buds2_pro_commute", "manager", false)) {
					return;
				} else {
					ShtLog.i("Zenith_RoutineUtils", "sendRecommendBroadcast() : recommend_move;recommend_buds2_pro_commute");
					// The flag is written before the broadcast is built and sent.
					BaseScreen.putPreference("preference_routine.routine_recommend_broadcast_recommend_move;recommend_buds2_pro_commute", Boolean.TRUE, "manager", false);
					Bundle bundle = new Bundle();
					bundle.putString("recommend_tag", "recommend_move;recommend_buds2_pro_commute");
					Intent intent2 = new Intent();
					// Setting the package makes this an explicit broadcast delivered only to the
					// routines app.
					intent2.setPackage("com.samsung.android.app.routines");
					intent2.setAction("com.samsung.android.app.routines.intent.ACTION_REQUEST_RECOMMEND_FORCED_REGISTRATION");
					intent2.putExtras(bundle);
					Application.instance.sendBroadcast(intent2);
					break;
				}
			}
			case 6 : {
				String action = Logger2.checkAndGetAction(context, "context", intent, "intent");
				if (action != null) {
					// Only a list update reaches the activity, as message 2 on its handler. With
					// no handler, nothing is sent. A setting update is only logged.
					if (KotlinIntrinsics.areEqual(action, "android.intent.action.NOTIFICATION_LIST_UPDATE")) {
						Log.i("Zenith_NotificationActivity", "ACTION_NOTIFICATION_LIST_UPDATE");
						NewNotificationActivity newNotificationActivity = (NewNotificationActivity) this.target;
						Handler handler = newNotificationActivity.handler;
						if (handler != null) {
							handler.sendMessage(Message.obtain(handler, 2));
							break;
						}
					} else if (KotlinIntrinsics.areEqual(action, "android.intent.action.NOTIFICATION_SETTTING_UPDATE")) {
						Log.i("Zenith_NotificationActivity", "ACTION_NOTIFICATION_SETTING_UPDATE");
					}
				}
				break;
			}
			case 7 : {
				ShtLog.i("Zenith_BudsControllerMessengerManager", "onReceive : " + intent.getAction());
				String action = intent.getAction();
				action.getClass();
				switch (action) {
					case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED":
					case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE":
					case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
					case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED":
					case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED":
					case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE":
						// Each of these actions triggers a full status snapshot rather than a
						// message for the single changed field.
						BudsMessengerManager budsMessengerManager = (BudsMessengerManager) this.target;
						budsMessengerManager.getClass();
						// Nothing is sent while the core service reports no connection, and
						// lastSentStatus is left as it was.
						if (Application.coreService.isConnected()) {
							JSONObject jSONObject = new JSONObject();
							JSONObject n = BudsMessengerManager.getDeviceStatus();

							JSONObject vJSONObject = (JSONObject) budsMessengerManager.lastSentStatus;
							// Duplicates are found by comparing the serialized JSON text of the
							// new snapshot with the last one sent. An identical snapshot is
							// dropped and logged.
							if (vJSONObject != null && n.toString().equals(vJSONObject.toString())) {
								ShtLog.i("Zenith_BudsControllerMessengerManager", "Alreay send same value");
								break;
							} else {
								// If put throws, the exception is only printed, and the message is
								// still sent with whatever fields were added.
								try {
									jSONObject.put("msg_id", "changed_device");
									jSONObject.put("extra", n);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								// Message code 2000 carries a Bundle as obj, with the JSON text
								// under the key "string".
								Message obtain = Message.obtain(null, 2000);
								Bundle bundle = new Bundle();
								bundle.putString("string", jSONObject.toString());
								obtain.obj = bundle;
								ShtLog.i("Zenith_BudsControllerMessengerManager", bundle.toString());
								budsMessengerManager.sendMessage(obtain);
								// Recorded only after sendMessage, so the next broadcast compares
								// against what was actually handed over.
								budsMessengerManager.lastSentStatus = n;
								break;
							}
						}
						break;
					case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED":
						((BudsMessengerManager) this.target).handleDeviceConnected(null);
						break;
				}
				break;
			}
			case 8 : {
				String action = AppUtils.logAndGetAction("onReceive : ", Logger2.checkAndGetAction(context, "context", intent, "intent"), "Zenith_BudsControllerQuickPanelManager", intent);
				if (action != null) {
					switch (action) {
						case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED":
						case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE":
						case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
						case "android.intent.action.LOCALE_CHANGED":
						case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED":
						case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ONE_EARBUD_NOISE_CONTROL_UPDATED":
						case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE":
						case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_UHQ_UPDATED":
						case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_VOICE_BOOST_UPDATE":
						case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
						case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_VOLUME_NORMALIZATION_UPDATED":
							((QuickPanelManager) this.target).updatePanel();
							break;
						case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ANC_AND_AMBIENT_SOUND_LEVEL_UPDATE":
							QuickPanelManager quickPanelManager = (QuickPanelManager) this.target;
							quickPanelManager.getClass();
							// Level updates are compared with the last status sent to the panel
							// and skipped when the serialized text matches.
							JSONObject D = QuickPanelManager.getStatus();
							if (quickPanelManager.lastSentStatus != null && KotlinIntrinsics.areEqual(D.toString(), String.valueOf((JSONObject) quickPanelManager.lastSentStatus))) {
								ShtLog.i("Zenith_BudsControllerQuickPanelManager", "No any changed to send");
								break;
							} else {
								Object obj2 = quickPanelManager.pendingTask;
								FmmTask pendingTask = (FmmTask) obj2;
								Object obj = quickPanelManager.handler;
								Handler handler2 = (Handler) obj;
								// Cancelling the earlier pending task makes rapid updates collapse
								// into one. For example, three level updates 300 ms apart send
								// only the third snapshot, about 1000 ms after it arrives.
								if (pendingTask != null) {
									handler2.removeCallbacks(pendingTask);
								}
								// Debounce: only the latest status is sent after one second
								FmmTask fmmTask = new FmmTask(D, 27, quickPanelManager);
								// Stored so the next level update can cancel this task if it has
								// not run yet.
								quickPanelManager.pendingTask = fmmTask;
								handler2.postDelayed(fmmTask, 1000);
								break;
							}
					}
				}
				break;
			}
			case 9 : {
				KotlinIntrinsics.checkNotNullParameter(context, "context");
				KotlinIntrinsics.checkNotNullParameter(intent, "intent");
				// Both the OFFLINE_FINDING feature and a true supportFME flag in the finder app's
				// manifest metadata are required. z stays false if the app is missing or has no
				// metadata.
				if (MultiRoleHolder.hasFeature(Feature.OFFLINE_FINDING)) {
					PackageManager packageManager = Application.instance.getPackageManager();
					boolean z = false;
					try {
						Bundle bundle2 = packageManager.getApplicationInfo("com.samsung.android.fmm", 128).metaData;
						if (bundle2 != null) {
							z = bundle2.getBoolean("com.samsung.android.fmm.supportFME");
						}
					} catch (PackageManager.NameNotFoundException e2) {
						e2.printStackTrace();
					} catch (NullPointerException e3) {
						e3.printStackTrace();
					}
					Logger2.logValue("isFmmSupport() : ", "Zenith_FmmUtils", z);
					// Only the supported path ends in a break. Without the feature or the metadata
					// flag, control reaches the "Not supported fmm" log below.
					if (z) {
						String action2 = intent.getAction();
						if (action2 != null) {
							switch (action2) {
								case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
								case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_FROM_CONNECT":
									ShtLog.i("Zenith_FmmDeviceStatusReceiver", "FMM:CONNECTION");
									// new Handler() uses the looper of the calling thread, so the
									// CONNECTION task runs after onReceive returns.
									new Handler().post(new FmmStatusTask("CONNECTION", 0, context));
									break;
								case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY":
									FmmDeviceStatusReceiver fmmState = ((FmmDeviceStatusReceiver) this.target);
									// Stores the earbud status once extended status is ready. This
									// is the baseline that the STATUS_CHANGE branch compares
									// against.
									fmmState.lastStatus = Application.coreService.getEarBudsInfo().getEarbudStatus();
									ShtLog.i("Zenith_FmmDeviceStatusReceiver", "FMM:CONNECTION");
									new Handler().post(new FmmStatusTask("CONNECTION", 0, context));
									break;
								case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FIND_MY_EARBUDS_STATUS_UPDATED":
								case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MUTE_EARBUD_STATUS_UPDATED":
									String stringExtra = intent.getStringExtra("senderId");
									// Ring status is suppressed only when senderId equals
									// FmmRequestReceiver's class name. A missing senderId or any
									// other sender still posts RINGSTATUS.
									if (stringExtra == null || !KotlinIntrinsics.areEqual(FmmRequestReceiver.class.getName(), stringExtra)) {
										new Handler().post(new FmmStatusTask("RINGSTATUS", 0, context));
										break;
									} else {
										ShtLog.i("Zenith_FmmDeviceStatusReceiver", "This intent from Fmm request. Do not send ring status. senderId : ".concat(stringExtra));
										break;
									}
								case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
									CoreService coreService = Application.coreService;
									// STATUS_CHANGE is sent only after extended status is ready
									// and only when the earbud status differs from the stored one.
									// The stored value is then refreshed so the same status is not
									// reported twice.
									if (coreService.isExtendedStatusReady() && ((FmmDeviceStatusReceiver) this.target).lastStatus != coreService.getEarBudsInfo().getEarbudStatus()) {
										((FmmDeviceStatusReceiver) this.target).lastStatus = Application.coreService.getEarBudsInfo().getEarbudStatus();
										new Handler().post(new FmmStatusTask("STATUS_CHANGE", 0, context));
										break;
									}
									break;
							}
						}
						break;
					}
				}
				ShtLog.i("Zenith_FmmDeviceStatusReceiver", "Not supported fmm");
				break;
			}
			case 10 : {
				SyncContextHolder syncContextHolder = (SyncContextHolder) this.target;
				if (syncContextHolder != null) {
					NetworkInfo networkInfo = null;
					// "connectivity" is the Context.CONNECTIVITY_SERVICE name. If the manager is
					// missing, networkInfo stays null and nothing happens.
					ConnectivityManager connectivityManager = (ConnectivityManager) syncContextHolder.getContext().getSystemService("connectivity");
					if (connectivityManager != null) {
						networkInfo = connectivityManager.getActiveNetworkInfo();
					}
					// Acts only when there is an active network that is connected. A broadcast
					// reporting loss of connectivity is ignored, and the receiver stays
					// registered.
					if (networkInfo != null && networkInfo.isConnected()) {
						if (Log.isLoggable("FirebaseInstanceId", 3)) {
							Log.d("FirebaseInstanceId", "Connectivity changed. Starting background sync.");
						}
						((SyncContextHolder) this.target).firebaseInstanceId.getClass();
						// Enqueues the sync with zero delay once a connection appears.
						FirebaseInstanceId.enqueueTaskWithDelaySeconds((SyncContextHolder) this.target, 0L);
						((SyncContextHolder) this.target).getContext().unregisterReceiver(this);
						this.target = null;
						break;
					}
				}
				break;
			}
			case 11 : {
				ShtLog.i("Zenith_ScreenOnOffReceiver", "mDynamicReceiver.onReceive() : " + intent.getAction());
				ShtLog.i("Zenith_ScreenOnOffReceiver", "isInUserUse() : " + DeviceUtils.isInUserUse());
				// Passes the same context and intent to every receiver in the manager's set. Since
				// the set is a HashSet, the order of calls is not defined.
				for (BroadcastReceiver broadcastReceiver : (HashSet<BroadcastReceiver>) ((BudsMessengerManager) this.target).receivers) {
					broadcastReceiver.onReceive(context, intent);
				}
				break;
			}
			case 12 : {
				ShtLog.i("Zenith_SettingsActivity", "onReceive() : " + intent.getAction());
				String action = intent.getAction();
				action.getClass();
				switch (action) {
					case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED":
						SettingsFragment settingsFragment = ((SettingsActivity) this.target).settingsFragment;
						settingsFragment.getClass();
						// The stored equalizer type defaults to 0. It is mapped to its preset name
						// and written into the equalizer description in the settings view.
						int equalizerType = BaseScreen.getIntPreferenceOrDefault(0, "preference_equalizer.equalizer_type");
						String summary = EqualizerPreferences.getPresetName(equalizerType);
						((TextView) settingsFragment.rootView.findViewById(IdRes.text_description_equalizer)).setText(summary);
						break;
					case "com.samsung.android.mobileservice.profile.ACTION_PROFILE_CHANGED":
						SaLog.info("Zenith_SettingsActivity", "Samsung account profile updated broadcast received");
						int i = SettingsActivity.DEFAULT_VALUE;
						((SettingsActivity) this.target).updateSubTexts();
						break;
				}
				break;
			}
			default : {
				String action = intent.getAction();
				Logger2.logInfo("action:", action, "Zenith_NotificationTTSCore");
				AlarmQueue alarmQueue = (AlarmQueue) this.target;
				// With no TTS engine yet, both actions are ignored.
				if (alarmQueue.tts != null) {
					if (action.equals("com.samsung.accessory.zenithmgr.ACTION_CHANGE_TTS")) {
						// TextToSpeech.stop returns -1 (ERROR) on failure. Only then is the engine
						// released and rebuilt; a successful stop leaves it in place.
						if (alarmQueue.tts.stop() == -1) {
							ShtLog.i("Zenith_NotificationTTSCore", "mTTS.stop = -1");
							alarmQueue.releaseTts();
							alarmQueue.initTts(alarmQueue.context, true);
						}
					} else if (action.equals("com.samsung.android.theme.themecenter.THEME_APPLY")) {
						ShtLog.i("Zenith_NotificationTTSCore", "change theme");
						alarmQueue.releaseTts();
						alarmQueue.initTts(alarmQueue.context, true);
					}
				}
				break;
			}
		}
	}

	/**
	 * Leaves target null, so the kind 10 branch does nothing until a SyncContextHolder is
	 * assigned.
	 */
	public ZenithBroadcastReceiver() {
		this.kind = 10;
	}

	/**
	 * obj must have the runtime type that the branch chosen by i casts it to; nothing is checked
	 * here.
	 */
	public ZenithBroadcastReceiver(int i, Object obj) {
		this.kind = i;
		this.target = obj;
	}

	/**
	 * Requires target to be a SyncContextHolder, whose context is used to register this receiver.
	 * Pair it with kind 10, which unregisters from that same context.
	 */
	public void registerConnectivityReceiver() {
		ByteWriter byteWriter = FirebaseInstanceId.store;
		if (Log.isLoggable("FirebaseInstanceId", 3)) {
			Log.d("FirebaseInstanceId", "Connectivity change received registered");
		}
		IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
		((SyncContextHolder) this.target).getContext().registerReceiver(this, intentFilter);
	}
}
