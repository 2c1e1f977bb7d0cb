/*
 * Receives broadcasts for the home screen and turns each intent action into calls on the
 * HomeActivity given to the constructor. Mode 0 handles firmware update results, app update
 * notices, Bluetooth alias changes and emergency update messages; any other mode handles core
 * service status, connection, tip and dashboard actions. Each branch first maps the action string
 * to a small index and then switches on that index, so an action missing from the table reaches
 * the default case and does nothing. Most branches only ask the activity to redraw its UI, tip
 * card, title or view pager. The connection state branch also edits the activity's connected
 * device list and rebuilds the page indicator dots and the pager adapter list from it.
 */
package app.home.receiver;

import app.bluetooth.helper.BluetoothAddressUtil;
import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.module.home.card.Card;
import app.fota.FotaManager2;
import app.log.Logger2;
import app.prefs.BaseScreen;
import app.res.DimenRes;
import res.DrawableRes;
import com.samsung.accessory.hearablemgr.Feature;
import app.res.MultiRoleHolder;
import app.res.StringRes;
import app.setupwizard.DialogCancelListener;
import app.soundeffect.MultiSortComparator;
import app.ui.click.DashboardDevice;
import home.ui.BudsPagerAdapter;
import home.ui.DotAnimationCallback;
import home.ui.PageIndicator;
import text.LogUtil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;
import com.samsung.accessory.hearablemgr.module.home.card.CardMainFunction;
import com.samsung.accessory.hearablemgr.module.home.card.CardTouchControl;

import adapter.CardAdapter;
import dialog.AlertDialogBuilder;
import fota.FotaStatus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public final class HomeActivityReceiver extends BroadcastReceiver {

    /**
     * Picks the action table onReceive uses: 0 for the update and alias table, any other value for
     * the status and connection table.
     */
    public final int mode;
    /**
     * Every handled action ends in calls on this activity or on its fields, such as cards,
     * connectedDevices, viewIndicator and viewPagerAdapter.
     */
    public final HomeActivity activity;

    public HomeActivityReceiver(HomeActivity homeActivity, int i) {
        this.mode = i;
        this.activity = homeActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.mode) {
            case 0:
                Log.i("Zenith_HomeActivity", "onReceive() : " + intent.getAction());
                String action = intent.getAction();
                // -1 marks an action that is not in the table; the second switch then reaches its
                // default case and returns.
                int i2 = -1;
                switch (action) {
                    case "com.samsung.accessory.service.action.FOTA_PROGRESS_COPY_RESULT":
                        i2 = 0;
                        break;
                    case "com.samsung.uhm.action.UPDATE_AVAILABLE":
                        i2 = 1;
                        break;
                    case "android.bluetooth.device.action.ALIAS_CHANGED":
                        i2 = 2;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_FOTA_EMERGENCY":
                        i2 = 3;
                        break;
                }
                HomeActivity homeActivity = this.activity;
                switch (i2) {
                    case 0:
                        // A missing fota_result extra reads as 0, so only an explicit 1 continues.
                        // Any other value returns before anything is stored or shown.
                        int intExtra = intent.getIntExtra("fota_result", 0);
                        Logger2.logValue("ACTION_FOTA_PROGRESS_COPY_RESULT : ", "Zenith_HomeActivity", intExtra);
                        if (intExtra != 1) {
                            return;
                        }
                        Log.i("Zenith_HomeActivity", "ACTION_FOTA_UPDATE_DONE");
                        long timeInMillis = Calendar.getInstance().getTimeInMillis();
                        // Records the finish time and sets the show again flag of the auto update
                        // tip card for the last Bluetooth address kept by BaseScreen.
                        FotaStatus.setUpdateDoneTime(timeInMillis);
                        BaseScreen.putPreference("preference_tipcards.auto_update_fota_card_show_again", Boolean.TRUE, BaseScreen.getLastBtAddress(), false);
                        if (MultiRoleHolder.hasFeature(Feature.BACKGROUND_AUTO_FOTA)) {
                            Log.i("Zenith_HomeActivity", "FotaRequestController.isBackground : " + FotaManager2.requestPending);
                            // When the feature is on and a request is pending, the flag is cleared
                            // under FotaManager2.lock and the method returns without the dialog or
                            // the new show time. A later result with no pending request reaches
                            // the dialog.
                            if (FotaManager2.requestPending) {
                                synchronized (FotaManager2.lock) {
                                    FotaManager2.requestPending = false;
                                }
                                return;
                            }
                        }
                        int i6 = HomeActivity.DEFAULT_INDEX;
                        // A single button dialog built on the activity; the OK button's handler is
                        // DialogCancelListener with the value 15.
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(homeActivity);
                        alertDialogBuilder.setTitle(StringRes.keep_the_case_open);
                        alertDialogBuilder.setMessage(StringRes.install_now_notice_content);
                        alertDialogBuilder.setPositiveButton(android.R.string.ok, new DialogCancelListener(15));
                        alertDialogBuilder.show();
                        // Show the tip card again after 30 days
                        BaseScreen.putLongPreference("preference_tipcards.auto_update_fota_card_show_time", System.currentTimeMillis() + 2592000000L);
                        return;
                    case 1:
                        // Only an intent whose updateAvailableForApps array holds the package name
                        // sets the new version flag. A missing extra or a null array changes
                        // nothing.
                        if (intent.hasExtra("updateAvailableForApps")) {
                            String[] stringArrayExtra = intent.getStringArrayExtra("updateAvailableForApps");
                            if (stringArrayExtra != null) {
                                for (String str : stringArrayExtra) {
                                    // The match ignores case. Duplicate entries only write the
                                    // same true value again.
                                    if (Util.equalsIgnoreCase(str, "com.samsung.accessory.zenithmgr")) {
                                        BaseScreen.putPreference("preference_about_galaxy_wearable.existed_new_version_plugin", Boolean.TRUE, BaseScreen.getLastBtAddress(), false);
                                        int i7 = HomeActivity.DEFAULT_INDEX;
                                        Log.i("Zenith_HomeActivity", "updateDrawerBadge()");
                                        BaseScreen.getBooleanPreferenceFor("preference_about_galaxy_wearable.existed_new_version_plugin", BaseScreen.getLastBtAddress(), false);
                                    }
                                }
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    case 2:
                        int i8 = HomeActivity.DEFAULT_INDEX;
                        // A changed Bluetooth alias only needs the title redrawn.
                        homeActivity.updateTitle();
                        return;
                    case 3:
                        Log.i("Zenith_HomeActivity", "ACTION_MSG_ID_FOTA_EMERGENCY");
                        int i9 = HomeActivity.DEFAULT_INDEX;
                        // The emergency dialog is shown for every such broadcast; no extra is
                        // read.
                        homeActivity.showEmergencyFotaDialog();
                        return;
                    default:
                        return;
                }
            default:
                Log.i("Zenith_HomeActivity", "onReceive() : " + intent.getAction());
                String action2 = intent.getAction();
                // -1 again stands for an action missing from the table, which the default case
                // ignores.
                int z = -1;
                switch (action2) {
                    case "com.samsung.android.wearable.dashboard.action.ACTION_UPDATE_DEVICE_DASHBOARD_SUCCESS":
                        z = 0;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_STATUS_UPDATED":
                        z = 1;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_LOCK_TOUCHPAD_UPDATED":
                        z = 2;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_CONTROLS_UPDATE":
                        z = 3;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_EXTENDED_STATUS_READY":
                        z = 4;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTING":
                        z = 5;
                        break;
                    case "HomeActivity.ACTION_UPDATE_UI_TIPS":
                        z = 6;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EXTENDED_STATUS_UPDATED":
                        z = 7;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_CALL_STATE":
                        z = 8;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_ANC_AND_AMBIENT_SOUND_LEVEL_UPDATE":
                        z = 9;
                        break;
                    case "HomeActivity.ACTION_UPDATE_UI":
                        z = 10;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_EQUALIZER_TYPE_UPDATED":
                        z = 11;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_GET_FMM_CONFIG_RESP":
                        z = 12;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SET_FMM_CONFIG_RESULT":
                        z = 13;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_SPATIAL_AUDIO_UPDATE":
                        z = 14;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AMBIENT_VOLUME_UPDATED":
                        z = 15;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTING":
                        z = 16;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_NOISE_REDUCTION_UPDATED":
                        z = 17;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED_BACKGROUND_FOTA":
                        z = 18;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DEBUG_GET_ALL_DATA":
                        z = 19;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED":
                        z = 20;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED":
                        z = 21;
                        break;
                    case "com.samsung.accessory.zenithmgr.ACTION_BT_OPERATION_MODE_CHANGED":
                        z = 22;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_FOTA_CHECK_UPDATE":
                        z = 23;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_DETECT_CONVERSATIONS_UPDATED":
                        z = 24;
                        break;
                    case "com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED":
                        z = 25;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_AMBIENT_SOUND_UPDATED":
                        z = 26;
                        break;
                    case "com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_MSG_ID_SCO_STATE_UPDATED":
                        z = 27;
                        break;
                    case "com.samsung.android.wearable.dashboard.action.CONNECTION_STATE_CHANGED":
                        z = 28;
                        break;
                }
                HomeActivity homeActivity2 = this.activity;
                switch (z) {
                    case 0:
                        Log.i("Zenith_HomeActivity", "ACTION_UPDATE_DEVICE_DASHBOARD_SUCCESS");
                        int i11 = HomeActivity.DEFAULT_INDEX;
                        // A dashboard update success only rebuilds the view pager.
                        homeActivity2.updateViewPager();
                        return;
                    // Extended status ready rebuilds the view pager and then falls through, so it
                    // also runs the shared updateUI path below.
                    case 4:
                        int i13 = HomeActivity.DEFAULT_INDEX;
                        homeActivity2.updateViewPager();
                        Log.i("Zenith_HomeActivity", "checkBackGroundFotaAgreeDialog()");
                        Application.coreService.isConnected();
                        // falls through
                    case 1:
                    case 2:
                    case 3:
                    case 8:
                    case 9:
                    case 11:
                    case 15:
                    case 17:
                    case 24:
                    case 26:
                    case 27:
                        int i10 = HomeActivity.DEFAULT_INDEX;
                        // Shared end of the status group: one full UI refresh and nothing else.
                        homeActivity2.updateUI();
                        return;
                    // Device connected refreshes the tip card first and then shares the single
                    // updateUI call of the group below.
                    case 21:
                        homeActivity2.updateTipCard();
                        // falls through
                    case 5:
                    case 14:
                    case 16:
                    case 19:
                        int i12 = HomeActivity.DEFAULT_INDEX;
                        homeActivity2.updateUI();
                        return;
                    // These two actions touch only the tip card and leave the rest of the UI as it
                    // is.
                    case 6:
                    case 22:
                        homeActivity2.updateTipCard();
                        return;
                    // The do-while stops at the first card whose class is exactly
                    // CardMainFunction. The inner block runs only when the iterator runs out
                    // without one, so the card is never added twice.
                    case 7: {
                        ArrayList arrayList = homeActivity2.cards;
                        Iterator it = arrayList.iterator();
                        // Insert the main function card only if it is not in the list yet
                        do {
                            if (!it.hasNext()) {
                                // The new card goes at the index of the first CardTouchControl, or
                                // at 3 when there is none. For example, with the cards [A, B,
                                // CardTouchControl, C], it is added at index 2, just before the
                                // touch control card.
                                if (CardMainFunction.is360AudioAvailable()) {
                                    CardAdapter cardAdapter = homeActivity2.cardAdapter;
                                    int insertIndex = 3;
                                    for (Card card : (ArrayList<Card>) arrayList) {
                                        if (card.getClass().equals(CardTouchControl.class)) {
                                            insertIndex = arrayList.indexOf(card);
                                            break;
                                        }
                                    }
                                    cardAdapter.add(insertIndex, new CardMainFunction(homeActivity2));
                                }
                                break;
                            }
                        } while (!((Card) it.next()).getClass().equals(CardMainFunction.class));
                        homeActivity2.cards = arrayList;
                        // updateUI runs whether or not a card was added.
                        homeActivity2.updateUI();
                        return;
                    }
                    case 10:
                        homeActivity2.updateTipCard();
                        homeActivity2.updateUI();
                        return;
                    case 13:
                        // A missing response extra reads as 1, so only an explicit 0 falls
                        // through. It then refreshes the lost device dialog, the same as a config
                        // response does.
                        if (intent.getIntExtra("response", 1) != 0) {
                            return;
                        }
                        // falls through
                    case 12:
                        int i14 = HomeActivity.DEFAULT_INDEX;
                        homeActivity2.updateLostDeviceDialog();
                        return;
                    case 18:
                        int i15 = HomeActivity.DEFAULT_INDEX;
                        homeActivity2.updateUI();
                        // Unlike the grouped cases, the UI is refreshed before the tip card here.
                        homeActivity2.updateTipCard();
                        return;
                    case 20:
                        // Device disconnected dismisses through onDismiss before the UI is
                        // redrawn.
                        homeActivity2.onDismiss();
                        homeActivity2.updateUI();
                        return;
                    case 23:
                        homeActivity2.updateTipCard();
                        return;
                    case 25:
                        int i16 = HomeActivity.DEFAULT_INDEX;
                        // A database update only changes the title.
                        homeActivity2.updateTitle();
                        return;
                    case 28: {
                        // This whole branch runs only when DeviceUtils.isVersionAtLeast(80000) is
                        // false; otherwise the action is ignored.
                        if (!DeviceUtils.isVersionAtLeast(80000)) {
                            String deviceId = intent.getStringExtra("device_id");
                            int connectionStatus = intent.getIntExtra("connection_status", 0);
                            ArrayList devices = e_2.H(Application.instance, deviceId);
                            Log.i("Zenith_HomeActivity",
                                    "Home_ACTION_CONNECTION_STATE_CHANGED device = " + BluetoothAddressUtil.maskAddress(deviceId)
                                    + " connectStatus = " + connectionStatus);
                            // The event is dropped when the id is the last Bluetooth address kept
                            // by BaseScreen or when no dashboard device is found for it. The
                            // device list and indicator then stay as they are.
                            if (BaseScreen.getLastBtAddress().equals(deviceId) || devices.isEmpty()) {
                                return;
                            }
                            DashboardDevice device = (DashboardDevice) devices.get(0);
                            int existingIndex = e_2.A(device.deviceId, homeActivity2.connectedDevices);
                            String changedId = device.deviceId;
                            // A device is added only when the status is 2 and its lookup gives -1.
                            // A status of 2 for a device already in the list changes nothing; every
                            // other status goes to removal.
                            if (connectionStatus == 2 && existingIndex == -1) {
                                Log.i("Zenith_HomeActivity",
                                        "Home_ACTION_CONNECTION_STATE_CHANGED added size before = " + homeActivity2.connectedDevices.size());
                                homeActivity2.connectedDevices.add(device);
                                // A priority of 2 is replaced by the device's default priority
                                // before sorting, so the comparator sees the replaced value.
                                if (device.priority == 2) {
                                    device.priority = (int) device.defaultPriority;
                                }
                                Log.i("Zenith_HomeActivity",
                                        "Home_ACTION_CONNECTION_STATE_CHANGED isOldSort = " + e_2.e);
                                homeActivity2.connectedDevices.sort(new MultiSortComparator(14));
                                // Sorting can move the new entry, so its index is looked up again.
                                // For example, a device appended as the fourth entry (index 3) may
                                // sort to index 1, and its dot is then inserted at 1.
                                int addIndex = e_2.A(changedId, homeActivity2.connectedDevices);
                                Log.i("Zenith_HomeActivity",
                                        LogUtil.buildMessage("Home_ACTION_CONNECTION_STATE_CHANGED add index = ",
                                        ", size after = ", addIndex).append(homeActivity2.connectedDevices.size()).toString());
                                // An index outside the list leaves the indicator untouched,
                                // although the device stays added.
                                if (addIndex >= 0 && addIndex < homeActivity2.connectedDevices.size()) {
                                    PageIndicator pageIndicator = homeActivity2.viewIndicator;
                                    ArrayList connected = homeActivity2.connectedDevices;
                                    ArrayList indicatorDevices = pageIndicator.items;
                                    // The indicator's list is cleared and refilled from the
                                    // activity's list, so both hold the same entries in the same
                                    // order as the dot views.
                                    indicatorDevices.clear();
                                    indicatorDevices.addAll(connected);
                                    int size = indicatorDevices.size();
                                    String deviceType = device.deviceType;
                                    Log.i("Zenith_ViewIndicator",
                                            "addNewIndicator list: " + size + " device type " + deviceType + " index " + addIndex);
                                    HomeActivity indicatorActivity = pageIndicator.activity;
                                    ImageView view = new ImageView(indicatorActivity);
                                    int dotSize = indicatorActivity.getResources()
                                            .getDimensionPixelSize(DimenRes.main_viewpager_indicator_animation_dot_size);
                                    view.setLayoutParams(new LinearLayout.LayoutParams(dotSize, dotSize));
                                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                                    LinearLayout indicatorLayout = pageIndicator.dotContainer;
                                    // Inserting the dot at the sorted index keeps dot order equal
                                    // to list order.
                                    indicatorLayout.addView(view, addIndex);
                                    // The device type text picks the icon. Watch is checked first,
                                    // then Buds3 before the broader Buds, and anything else keeps
                                    // the ring icon.
                                    int indicatorRes = DrawableRes.home_indicator_ring;
                                    if (deviceType.contains("Watch")) {
                                        indicatorRes = DrawableRes.home_indicator_watch;
                                    } else if (deviceType.contains("Buds3")) {
                                        indicatorRes = DrawableRes.home_indicator_buds3;
                                    } else if (deviceType.contains("Buds")) {
                                        indicatorRes = DrawableRes.home_indicator_buds;
                                    }
                                    // The cast requires each chosen resource to be an animated
                                    // vector. The callback gets the indicator, the new view and
                                    // its index.
                                    AnimatedVectorDrawable drawable = (AnimatedVectorDrawable) indicatorActivity.getDrawable(indicatorRes);
                                    view.setImageDrawable(drawable);
                                    drawable.registerAnimationCallback(new DotAnimationCallback(pageIndicator, view, addIndex));
                                    drawable.start();
                                    // Selects the dot at the index findItemIndex returns; a null
                                    // child there is skipped.
                                    View childAt = indicatorLayout.getChildAt(pageIndicator.findItemIndex());
                                    if (childAt != null) {
                                        childAt.setSelected(true);
                                    }
                                    // Dots are shown only while the core service is connected and
                                    // more than one device is in the list. With a single device
                                    // they are hidden.
                                    indicatorLayout.setVisibility(Application.coreService.isConnected() && connected.size() > 1 ? View.VISIBLE : View.GONE);
                                }
                            } else if (connectionStatus != 2) {
                                int removeIndex = e_2.A(changedId, homeActivity2.connectedDevices);
                                Logger2.logValue("Home_ACTION_CONNECTION_STATE_CHANGED remove index = ",
                                        "Zenith_HomeActivity", removeIndex);
                                if (removeIndex >= 0 && removeIndex < homeActivity2.connectedDevices.size()) {
                                    homeActivity2.connectedDevices.remove(removeIndex);
                                    PageIndicator pageIndicator = homeActivity2.viewIndicator;
                                    ArrayList connected = homeActivity2.connectedDevices;
                                    ArrayList indicatorDevices = pageIndicator.items;
                                    indicatorDevices.clear();
                                    indicatorDevices.addAll(connected);
                                    Log.i("Zenith_ViewIndicator",
                                            "removeIndicator list: " + indicatorDevices.size() + " index " + removeIndex);
                                    LinearLayout indicatorLayout = pageIndicator.dotContainer;
                                    // Drops the dot at the same index as the removed list entry,
                                    // which depends on dots and entries sharing one order.
                                    indicatorLayout.removeView(indicatorLayout.getChildAt(removeIndex));
                                    View childAt = indicatorLayout.getChildAt(pageIndicator.findItemIndex());
                                    if (childAt != null) {
                                        childAt.setSelected(true);
                                    }
                                    indicatorLayout.setVisibility(Application.coreService.isConnected() && connected.size() > 1 ? View.VISIBLE : View.GONE);
                                    Log.i("Zenith_HomeActivity",
                                            "Home_ACTION_CONNECTION_STATE_CHANGED removed done " + homeActivity2.connectedDevices.size());
                                }
                            }
                            // After an add, a remove or neither, the pager list is rebuilt from
                            // the connected devices, and the pager moves to the core service's ear
                            // buds entry.
                            ArrayList connectedForBuds = homeActivity2.connectedDevices;
                            int budsIndex = e_2.A(Application.coreService.getEarBudsInfo().address, connectedForBuds);
                            Logger2.logValue("Home_ACTION_CONNECTION_STATE_CHANGED buds index =", "Zenith_HomeActivity", budsIndex);
                            BudsPagerAdapter pagerAdapter = homeActivity2.viewPagerAdapter;
                            ArrayList connectedList = homeActivity2.connectedDevices;
                            e_2.s("Zenith_ViewPagerAdapter", "setListConnected");
                            ArrayList pagerDevices = pagerAdapter.items;
                            pagerDevices.clear();
                            // The adapter's list is replaced in place, so the adapter does not
                            // keep a reference to the activity's list.
                            pagerDevices.addAll(connectedList);
                            // The expand view height is recomputed before the adapter is told that
                            // its list changed.
                            homeActivity2.updateHeightOfExpandView();
                            homeActivity2.viewPagerAdapter.notifyDataSetChanged();
                            // Passing false moves the pager without a smooth scroll.
                            homeActivity2.mainHeaderPager.setCurrentItem(budsIndex, false);
                        }
                        return;
                    }
                    default:
                        return;
                }
        }
    }
}
