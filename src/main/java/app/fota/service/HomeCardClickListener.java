/*
 * Handles the cancel and action buttons of the tip cards on two home screens. Each instance holds
 * the owning activity and a case index. Indexes 0 to 5 cast the activity to HomeActivity and 6
 * onward cast it to HomeOneUI8xActivity before calling updateTipCard. Within a case, the clicked
 * view's id chooses between cancel and action. Cancel writes a preference that hides or postpones
 * the card, and action does the card's work. Every handled path calls updateTipCard after its
 * preference writes, and ids matching neither button do nothing.
 */
package app.fota.service;

import com.samsung.accessory.hearablemgr.R;
import app.prefs.BaseScreen;

import core.AppContext;


import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.bigdata.SA$Event;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;
import com.samsung.accessory.hearablemgr.module.home.card.CardSmartThingsFind;
import com.samsung.accessory.hearablemgr.module.mainmenu.EarbudsSoftwareUpdateActivity;

import com.samsung.accessory.hearablemgr.Feature;
import app.res.IdRes;
import app.res.MultiRoleHolder;
import app.callstate.AlarmConstants;
import app.callstate.AlarmSettings;
import com.bumptech.glide.e_2;
import com.bumptech.glide.d;
import widgethelper.WidgetAddHelper;
import permission.CandidateWordFinder;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public final class HomeCardClickListener implements View.OnClickListener {
    /**
     * Fixed at construction. The same six card kinds appear twice: 0 to 5 for the first home
     * screen and 6 to 10 plus the default for the second.
     */
    public final int caseIndex;
    /**
     * Typed as a plain Activity because either home screen may own the listener. An index that
     * does not match the activity's real type makes the cast in onClick throw ClassCastException.
     */
    public final Activity activity;

    public HomeCardClickListener(Activity activity, int i) {
        this.caseIndex = i;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Read once so every case compares the same id against the cancel and action ids.
        int id = view.getId();
        // Only used by the find cards, where MultiRoleHolder.hasFeature on it chooses which event
        // name is sent.
        Feature feature = Feature.IN_CRADLE;
        Activity activity = this.activity;
        switch (this.caseIndex) {
            case 0:
                // Cancel only writes false to this card's show-again key. The refresh comes after
                // the write so it reads the new value.
                if (id == IdRes.text_cancel) {
                    e_2.s("Zenith_HomeActivityModel", "CardPermissionMissedCall onClick() : R.id.text_cancel");
                    BaseScreen.putBooleanPreference("preference_tipcards.permission_missed_call_card_show_again", Boolean.FALSE);
                    ((HomeActivity) activity).updateTipCard();
                } else if (id == IdRes.text_action) {
                    e_2.s("Zenith_HomeActivityModel", "CardPermissionMissedCall onClick() : R.id.text_action");
                    String[] permissions = d.E();
                    Context context = Application.instance;
                    // Two-step request. While request_permission_miss_call is still at its default
                    // true and d.J returns false, the flag is set to false first and the request
                    // is made with TRUE. Later clicks, while d.J still returns false, make it with
                    // FALSE. For example, the first click with d.J false passes TRUE and the
                    // second passes FALSE. Once d.J returns true, no request is made.
                    if (!d.J(context, permissions) && BaseScreen.getBooleanPreference("request_permission_miss_call", true)) {
                        e_2.s("Zenith_HomeActivityModel", "Request sys dialog permission....................");
                        BaseScreen.putBooleanPreference("request_permission_miss_call", Boolean.FALSE);
                        CandidateWordFinder.requestPermissions(Boolean.TRUE, permissions, activity);
                    } else if (!d.J(context, permissions)) {
                        CandidateWordFinder.requestPermissions(Boolean.FALSE, permissions, activity);
                    }
                    // Cleared on the action path as well, whatever the permission outcome, so
                    // cancel and action leave this card's preference in the same state.
                    BaseScreen.putBooleanPreference("preference_tipcards.permission_missed_call_card_show_again", Boolean.FALSE);
                    ((HomeActivity) activity).updateTipCard();
                }
                return;
            case 1:
                if (id == IdRes.text_cancel) {
                    e_2.s("Zenith_HomeActivityModel", "CardPermissionCalendar onClick() : R.id.text_cancel");
                    BaseScreen.putBooleanPreference("preference_tipcards.permission_calendar_card_show_again", Boolean.FALSE);
                    ((HomeActivity) activity).updateTipCard();
                } else if (id == IdRes.text_action) {
                    e_2.s("Zenith_HomeActivityModel", "CardPermissionCalendar onClick() : R.id.text_action");
                    // Same two-step pattern as the missed-call card, but with one fixed permission
                    // and its own request_permission_calendar flag. The two cards therefore track
                    // their first request separately.
                    String[] permissions = {"android.permission.READ_CALENDAR"};
                    Context context = Application.instance;
                    if (!d.J(context, permissions) && BaseScreen.getBooleanPreference("request_permission_calendar", true)) {
                        e_2.s("Zenith_HomeActivityModel", "Request sys dialog permission....................");
                        BaseScreen.putBooleanPreference("request_permission_calendar", Boolean.FALSE);
                        CandidateWordFinder.requestPermissions(Boolean.TRUE, permissions, activity);
                    } else if (!d.J(context, permissions)) {
                        CandidateWordFinder.requestPermissions(Boolean.FALSE, permissions, activity);
                    }
                    BaseScreen.putBooleanPreference("preference_tipcards.permission_calendar_card_show_again", Boolean.FALSE);
                    ((HomeActivity) activity).updateTipCard();
                }
                return;
            case 2:
                if (id == IdRes.text_cancel) {
                    e_2.s("Zenith_HomeActivityModel", "CardAutoUpdateFota onClick() : R.id.text_cancel");
                    // Postpones the card instead of hiding it by storing an absolute time. A click
                    // at 1,000,000,000,000 ms stores 1,002,592,000,000.
                    long nextShowTime = System.currentTimeMillis() + 2592000000L; // 30 days
                    BaseScreen.putLongPreference("preference_tipcards.auto_update_fota_card_show_time", nextShowTime);
                    e_2.s("Zenith_HomeActivityModel", "CardAutoUpdateFota onClick() : nextShowTime=" + UiUtil.millisToString(nextShowTime));
                    ((HomeActivity) activity).updateTipCard();
                } else if (id == IdRes.text_action) {
                    // The refresh runs before the software-update screen starts, and
                    // startSearchActivity receives the key layout_auto_update.
                    e_2.s("Zenith_HomeActivityModel", "onClick() : R.id.text_action");
                    ((HomeActivity) activity).updateTipCard();
                    BaseScreen.startSearchActivity(activity, EarbudsSoftwareUpdateActivity.class, "layout_auto_update");
                }
                return;
            case 3:
                if (id == IdRes.text_cancel) {
                    e_2.s("Zenith_HomeActivityModel", "CardSmartThingsFind R.id.image_cancel");
                    // The event name depends on hasFeature(IN_CRADLE): a string code when true, an
                    // SA$Event constant otherwise. Cancel and action use different pairs.
                    SamsungAnalyticsUtil.sendEvent(MultiRoleHolder.hasFeature(feature) ? "CUE0015" : SA$Event.INLINE_QUE_STF_CLOSE, "102", null, null);
                    // Both buttons mark the card as shown, so cancel and action differ only in the
                    // event sent and whether offline finding is started.
                    CardSmartThingsFind.markShown();
                    ((HomeActivity) activity).updateTipCard();
                    return;
                }
                if (id == IdRes.text_action) {
                    e_2.s("Zenith_HomeActivityModel", "CardSmartThingsFind R.id.text_action");
                    SamsungAnalyticsUtil.sendEvent(MultiRoleHolder.hasFeature(feature) ? "CUE0016" : SA$Event.INLINE_QUE_STF_START, "102", null, null);
                    CardSmartThingsFind.markShown();
                    // Uses the connected device's address when getConnectedDevice returns one, and
                    // the last stored Bluetooth address otherwise.
                    String address = Application.coreService.getConnectedDevice() == null ? BaseScreen.getLastBtAddress() : Application.coreService.getConnectedDevice().getAddress();
                    ((HomeActivity) activity).updateTipCard();
                    AppContext.startOfflineFinding(activity, address);
                    return;
                }
                return;
            case 4:
                if (id == IdRes.text_cancel) {
                    e_2.s("Zenith_HomeActivityModel", "CardRecommendWidget onClick() : R.id.text_cancel");
                    // Widget card: cancel sends the "later" event and clears its show-again key.
                    // Action leaves the key alone and asks WidgetAddHelper to pin a widget with an
                    // empty Bundle.
                    SamsungAnalyticsUtil.sendEvent(SA$Event.INLINE_QUE_WIDGET_LATER, "102", null, null);
                    BaseScreen.putBooleanPreference("preference_tipcards.recommed_widget_show_again", Boolean.FALSE);
                    ((HomeActivity) activity).updateTipCard();
                    return;
                }
                if (id == IdRes.text_action) {
                    e_2.s("Zenith_HomeActivityModel", "CardRecommendWidget onClick() : R.id.text_action");
                    SamsungAnalyticsUtil.sendEvent(SA$Event.INLINE_QUE_WIDGET_ADD, "102", null, null);
                    ((HomeActivity) activity).updateTipCard();
                    WidgetAddHelper.requestPinWidget(new Bundle());
                    return;
                }
                return;
            case 5:
                if (id == IdRes.text_cancel) {
                    e_2.s("Zenith_HomeActivityModel", "CardCleaning Click Cleaning Tip card cancel image.");
                    SamsungAnalyticsUtil.sendEvent(SA$Event.TIPS_CLOSE, "102", null, null);
                    // Counts dismissals. A missing value reads as 0, so the first cancel stores 1,
                    // the second 2, and each cancel also moves the show time 30 days past the
                    // click.
                    int showCount = BaseScreen.getIntPreferenceOrDefault(0, "preference_tipcards.cleaning_card_show_count") + 1;
                    BaseScreen.putIntegerPreference("preference_tipcards.cleaning_card_show_count", showCount);
                    long nextShowTime = System.currentTimeMillis() + 2592000000L; // 30 days
                    BaseScreen.putLongPreference("preference_tipcards.cleaning_card_show_time", nextShowTime);
                    e_2.s("Zenith_HomeActivityModel", "CardCleaning CardCleaning : showCount=" + showCount + ", nextShowTime=" + UiUtil.millisToString(nextShowTime));
                    ((HomeActivity) activity).updateTipCard();
                } else if (id == IdRes.text_action) {
                    // The cleaning card's action button writes no preference and only refreshes
                    // the cards.
                    e_2.s("Zenith_HomeActivityModel", "CardCleaning onClick() : R.id.text_action");
                    ((HomeActivity) activity).updateTipCard();
                }
                return;
            // Cases 6 to 10 and the default repeat cases 0 to 5 for HomeOneUI8xActivity with a
            // different log tag. Their permission cards call
            // BaseScreen.requestPermissionsOrShowDialog instead of
            // CandidateWordFinder.requestPermissions.
            case 6:
                if (id == IdRes.text_cancel) {
                    e_2.s("Zenith_HomeOneUI8xActivityModel", "CardPermissionMissedCall onClick() : R.id.text_cancel");
                    BaseScreen.putBooleanPreference("preference_tipcards.permission_missed_call_card_show_again", Boolean.FALSE);
                    ((HomeOneUI8xActivity) activity).updateTipCard();
                } else if (id == IdRes.text_action) {
                    e_2.s("Zenith_HomeOneUI8xActivityModel", "CardPermissionMissedCall onClick() : R.id.text_action");
                    String[] permissions = d.E();
                    Context context = Application.instance;
                    if (!d.J(context, permissions) && BaseScreen.getBooleanPreference("request_permission_miss_call", true)) {
                        e_2.s("Zenith_HomeOneUI8xActivityModel", "Request sys dialog permission....................");
                        BaseScreen.putBooleanPreference("request_permission_miss_call", Boolean.FALSE);
                        BaseScreen.requestPermissionsOrShowDialog(Boolean.TRUE, permissions, activity);
                    } else if (!d.J(context, permissions)) {
                        BaseScreen.requestPermissionsOrShowDialog(Boolean.FALSE, permissions, activity);
                    }
                    BaseScreen.putBooleanPreference("preference_tipcards.permission_missed_call_card_show_again", Boolean.FALSE);
                    ((HomeOneUI8xActivity) activity).updateTipCard();
                }
                return;
            case 7:
                if (id == IdRes.text_cancel) {
                    e_2.s("Zenith_HomeOneUI8xActivityModel", "CardPermissionCalendar onClick() : R.id.text_cancel");
                    BaseScreen.putBooleanPreference("preference_tipcards.permission_calendar_card_show_again", Boolean.FALSE);
                    ((HomeOneUI8xActivity) activity).updateTipCard();
                } else if (id == IdRes.text_action) {
                    e_2.s("Zenith_HomeOneUI8xActivityModel", "CardPermissionCalendar onClick() : R.id.text_action");
                    String[] permissions = {"android.permission.READ_CALENDAR"};
                    Context context = Application.instance;
                    if (!d.J(context, permissions) && BaseScreen.getBooleanPreference("request_permission_calendar", true)) {
                        e_2.s("Zenith_HomeOneUI8xActivityModel", "Request sys dialog permission....................");
                        BaseScreen.putBooleanPreference("request_permission_calendar", Boolean.FALSE);
                        BaseScreen.requestPermissionsOrShowDialog(Boolean.TRUE, permissions, activity);
                    } else if (!d.J(context, permissions)) {
                        BaseScreen.requestPermissionsOrShowDialog(Boolean.FALSE, permissions, activity);
                    }
                    // Only this calendar variant copies the result into AlarmSettings: keys[3]
                    // becomes on when d.J returns true and off otherwise. The check runs right
                    // after the request call returns, so it reflects the state at that moment.
                    if (d.J(context, permissions)) {
                        AlarmSettings.setState(AlarmConstants.keys[3], "on");
                    } else {
                        AlarmSettings.setState(AlarmConstants.keys[3], "off");
                    }
                    BaseScreen.putBooleanPreference("preference_tipcards.permission_calendar_card_show_again", Boolean.FALSE);
                    ((HomeOneUI8xActivity) activity).updateTipCard();
                }
                return;
            case 8:
                if (id == IdRes.text_cancel) {
                    e_2.s("Zenith_HomeOneUI8xActivityModel", "CardAutoUpdateFota onClick() : R.id.text_cancel");
                    long nextShowTime = System.currentTimeMillis() + 2592000000L; // 30 days
                    BaseScreen.putLongPreference("preference_tipcards.auto_update_fota_card_show_time", nextShowTime);
                    e_2.s("Zenith_HomeOneUI8xActivityModel", "CardAutoUpdateFota onClick() : nextShowTime=" + UiUtil.millisToString(nextShowTime));
                    ((HomeOneUI8xActivity) activity).updateTipCard();
                } else if (id == IdRes.text_action) {
                    e_2.s("Zenith_HomeOneUI8xActivityModel", "onClick() : R.id.text_action");
                    ((HomeOneUI8xActivity) activity).updateTipCard();
                    BaseScreen.startSearchActivity(activity, EarbudsSoftwareUpdateActivity.class, "layout_auto_update");
                }
                return;
            case 9:
                if (id == IdRes.text_cancel) {
                    e_2.s("Zenith_HomeOneUI8xActivityModel", "CardSmartThingsFind R.id.image_cancel");
                    SamsungAnalyticsUtil.sendEvent(MultiRoleHolder.hasFeature(feature) ? "CUE0015" : SA$Event.INLINE_QUE_STF_CLOSE, "102", null, null);
                    CardSmartThingsFind.markShown();
                    ((HomeOneUI8xActivity) activity).updateTipCard();
                    return;
                }
                if (id == IdRes.text_action) {
                    e_2.s("Zenith_HomeOneUI8xActivityModel", "CardSmartThingsFind R.id.text_action");
                    SamsungAnalyticsUtil.sendEvent(MultiRoleHolder.hasFeature(feature) ? "CUE0016" : SA$Event.INLINE_QUE_STF_START, "102", null, null);
                    CardSmartThingsFind.markShown();
                    String address = Application.coreService.getConnectedDevice() == null ? BaseScreen.getLastBtAddress() : Application.coreService.getConnectedDevice().getAddress();
                    ((HomeOneUI8xActivity) activity).updateTipCard();
                    AppContext.startOfflineFinding(activity, address);
                    return;
                }
                return;
            case 10:
                if (id == IdRes.text_cancel) {
                    e_2.s("Zenith_HomeOneUI8xActivityModel", "CardRecommendWidget onClick() : R.id.text_cancel");
                    SamsungAnalyticsUtil.sendEvent(SA$Event.INLINE_QUE_WIDGET_LATER, "102", null, null);
                    BaseScreen.putBooleanPreference("preference_tipcards.recommed_widget_show_again", Boolean.FALSE);
                    ((HomeOneUI8xActivity) activity).updateTipCard();
                    return;
                }
                if (id == IdRes.text_action) {
                    e_2.s("Zenith_HomeOneUI8xActivityModel", "CardRecommendWidget onClick() : R.id.text_action");
                    SamsungAnalyticsUtil.sendEvent(SA$Event.INLINE_QUE_WIDGET_ADD, "102", null, null);
                    ((HomeOneUI8xActivity) activity).updateTipCard();
                    WidgetAddHelper.requestPinWidget(new Bundle());
                    return;
                }
                return;
            // Any index not matched above, including negatives and values over 10, is handled as
            // the cleaning card for HomeOneUI8xActivity.
            default:
                if (id == IdRes.text_cancel) {
                    e_2.s("Zenith_HomeOneUI8xActivityModel", "CardCleaning Click Cleaning Tip card cancel image.");
                    SamsungAnalyticsUtil.sendEvent(SA$Event.TIPS_CLOSE, "102", null, null);
                    int showCount = BaseScreen.getIntPreferenceOrDefault(0, "preference_tipcards.cleaning_card_show_count") + 1;
                    BaseScreen.putIntegerPreference("preference_tipcards.cleaning_card_show_count", showCount);
                    long nextShowTime = System.currentTimeMillis() + 2592000000L; // 30 days
                    BaseScreen.putLongPreference("preference_tipcards.cleaning_card_show_time", nextShowTime);
                    e_2.s("Zenith_HomeOneUI8xActivityModel", "CardCleaning CardCleaning : showCount=" + showCount + ", nextShowTime=" + UiUtil.millisToString(nextShowTime));
                    ((HomeOneUI8xActivity) activity).updateTipCard();
                } else if (id == IdRes.text_action) {
                    e_2.s("Zenith_HomeOneUI8xActivityModel", "CardCleaning onClick() : R.id.text_action");
                    ((HomeOneUI8xActivity) activity).updateTipCard();
                }
                return;
        }
    }
}
