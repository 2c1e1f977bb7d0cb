/*
 * Reacts to a list row's switch being toggled by updating the enabled flag of the matching
 * CachedBitmap in a CoreService's items, after any checks the item needs. The row position comes
 * from the holder's c(), and an out-of-range position is caught with only its stack trace printed.
 * Turning a row off always applies at once. Turning one on is gated: ordinary apps need
 * notification-listener access, and apps matching AlarmConstants.keys entries have their own
 * checks. When a check fails, enabled is left unchanged and the request is handed to the access
 * dialog or to CoreService.requestPermissions.
 */
package app.notification;

import app.prefs.BaseScreen;

import android.content.Context;
import android.widget.CompoundButton;

import com.samsung.accessory.hearablemgr.Application;

import java.util.ArrayList;
import java.util.Objects;

import app.callstate.AlarmConstants;
import app.callstate.AlarmSettings;
import app.callstate.CachedBitmap;
import app.log.Logger2;
import g.q_2;

public final class NotificationListCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TermsChinaPresenter holder;
    public final CoreService adapter;

    public NotificationListCheckedListener(TermsChinaPresenter termsChinaPresenter, CoreService coreService) {
        this.holder = termsChinaPresenter;
        this.adapter = coreService;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        final TermsChinaPresenter termsChinaPresenter = this.holder;
        final CoreService coreService = this.adapter;
        Context context = coreService.activity;
        final int position = termsChinaPresenter.c();
        Logger2.logValue("list clicked.", "Zenith_NotificationListAdapter", position);
        try {
            ArrayList items = coreService.items;
            final CachedBitmap item = (CachedBitmap) items.get(position);
            final TermsChinaPresenter itemHolder = termsChinaPresenter;
            final q_2 callback = coreService.callback;
            if (isChecked) {
                CachedBitmap checkedItem = (CachedBitmap) coreService.items.get(position);
                if (!AlarmSettings.isSpecialApp(checkedItem != null ? checkedItem.dirName : null)) {
                    if (AlarmSettings.isNotificationListenerEnabled()) {
                        // Each applied change takes the same steps: set enabled, call the callback
                        // with the position when one exists, then pass the position and holder to
                        // updateItem.
                        item.enabled = isChecked;
                        if (callback != null) {
                            callback.t(position);
                        }
                        coreService.updateItem(position, itemHolder);
                        return;
                    }
                    // Without notification-listener access the toggle is not applied. Two request
                    // flags are saved, and the pending position, switch and holder are recorded on
                    // the service before the access dialog is shown.
                    Boolean bool = Boolean.TRUE;
                    BaseScreen.putBooleanPreference("request_permission_from_setting", bool);
                    BaseScreen.putBooleanPreference("request_permission_message", bool);
                    coreService.pendingPosition = position;
                    coreService.pendingSwitch = termsChinaPresenter.switchView;
                    coreService.pendingHolder = itemHolder;
                    coreService.showAllowNotificationAccessDialog();
                    return;
                }
                // Some apps need runtime permissions or notification access before they can be enabled
                CachedBitmap specialItem = (CachedBitmap) coreService.items.get(position);
                String dirName = specialItem != null ? specialItem.dirName : null;
                String[] specialApps = AlarmConstants.keys;
                // keys[0] and keys[2] are enabled without any further check.
                if (Objects.equals(dirName, specialApps[0])) {
                    item.enabled = isChecked;
                    if (callback != null) {
                        callback.t(position);
                    }
                    coreService.updateItem(position, itemHolder);
                    return;
                }
                if (Objects.equals(dirName, specialApps[1])) {
                    // The permission list on the service is rebuilt on every attempt and then
                    // copied into an array of the same size, here holding three phone-related
                    // permissions.
                    ArrayList permissionList = new ArrayList();
                    coreService.permissions = permissionList;
                    permissionList.add("android.permission.READ_PHONE_STATE");
                    coreService.permissions.add("android.permission.READ_CONTACTS");
                    coreService.permissions.add("android.permission.READ_CALL_LOG");
                    String[] phonePermissions = new String[coreService.permissions.size()];
                    int index = 0;
                    int size = coreService.permissions.size();
                    while (index < size) {
                        phonePermissions[index] = (String) coreService.permissions.get(index);
                        index++;
                    }
                    // There are three outcomes, in this order. If J returns false and the
                    // request_permission_miss_call preference is still true (its default), the
                    // flag is cleared and requestPermissions is called with true. If J returns
                    // false otherwise, requestPermissions is called with false. Otherwise the item
                    // is enabled. Once the flag is cleared, later requests pass false.
                    if (!com.bumptech.glide.d.J(context, phonePermissions) && BaseScreen.getBooleanPreference("request_permission_miss_call", true)) {
                        com.bumptech.glide.e_2.s("Zenith_NotificationListAdapter", "Request sys dialog permission....................");
                        BaseScreen.putBooleanPreference("request_permission_miss_call", Boolean.FALSE);
                        CoreService.requestPermissions(coreService, position, true, phonePermissions, termsChinaPresenter.switchView, itemHolder);
                        return;
                    }
                    if (!com.bumptech.glide.d.J(context, phonePermissions)) {
                        CoreService.requestPermissions(coreService, position, false, phonePermissions, termsChinaPresenter.switchView, itemHolder);
                        return;
                    }
                    item.enabled = isChecked;
                    if (callback != null) {
                        callback.t(position);
                    }
                    coreService.updateItem(position, itemHolder);
                    // This is the only branch that refreshes Application.notificationCoreService
                    // after enabling.
                    Application.notificationCoreService.refresh();
                    return;
                }
                if (Objects.equals(dirName, specialApps[2])) {
                    item.enabled = isChecked;
                    if (callback != null) {
                        callback.t(position);
                    }
                    coreService.updateItem(position, itemHolder);
                    return;
                }
                if (Objects.equals(dirName, specialApps[3])) {
                    ArrayList calendarPermissionList = new ArrayList();
                    coreService.permissions = calendarPermissionList;
                    calendarPermissionList.add("android.permission.READ_CALENDAR");
                    // The calendar list holds one permission, but the checks below call
                    // hasCalendarPermission on the service rather than testing this array.
                    String[] calendarPermissions = new String[coreService.permissions.size()];
                    for (int index = 0; index < calendarPermissions.length; index++) {
                        calendarPermissions[index] = (String) coreService.permissions.get(index);
                    }
                    // Same order as the phone branch, keyed on the request_permission_calendar
                    // preference.
                    if (!coreService.hasCalendarPermission() && BaseScreen.getBooleanPreference("request_permission_calendar", true)) {
                        com.bumptech.glide.e_2.s("Zenith_NotificationListAdapter", "Request sys dialog permission....................");
                        BaseScreen.putBooleanPreference("request_permission_calendar", Boolean.FALSE);
                        CoreService.requestPermissions(coreService, position, true, calendarPermissions, termsChinaPresenter.switchView, itemHolder);
                        return;
                    }
                    if (!coreService.hasCalendarPermission()) {
                        CoreService.requestPermissions(coreService, position, false, calendarPermissions, termsChinaPresenter.switchView, itemHolder);
                        return;
                    }
                    item.enabled = isChecked;
                    if (callback != null) {
                        callback.t(position);
                    }
                    coreService.updateItem(position, itemHolder);
                    return;
                }
                // A special app that matches none of keys[0] to keys[5] is enabled directly. Only
                // keys[4] and keys[5] go on to the notification-listener check, handled the same
                // way as ordinary apps.
                if (!(Objects.equals(dirName, specialApps[4]) ? true : Objects.equals(dirName, specialApps[5]))) {
                    item.enabled = isChecked;
                    if (callback != null) {
                        callback.t(position);
                    }
                    coreService.updateItem(position, itemHolder);
                    return;
                }
                if (AlarmSettings.isNotificationListenerEnabled()) {
                    item.enabled = isChecked;
                    if (callback != null) {
                        callback.t(position);
                    }
                    coreService.updateItem(position, itemHolder);
                    return;
                }
                Boolean requestFlag = Boolean.TRUE;
                BaseScreen.putBooleanPreference("request_permission_from_setting", requestFlag);
                BaseScreen.putBooleanPreference("request_permission_message", requestFlag);
                coreService.pendingPosition = position;
                coreService.pendingSwitch = termsChinaPresenter.switchView;
                coreService.pendingHolder = itemHolder;
                coreService.showAllowNotificationAccessDialog();
                return;
            }
            // Unchecking skips every check and applies at once.
            item.enabled = isChecked;
            if (callback != null) {
                callback.t(position);
            }
            coreService.updateItem(position, itemHolder);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
