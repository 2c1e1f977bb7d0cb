/*
 * Routes clicks for many screens through one View.OnClickListener: the kind given at construction
 * selects a branch, and each branch casts target to the type it expects, so a kind paired with a
 * target of another type fails with a ClassCastException on click. The branches cover forwarding
 * to another listener, toggling switches, opening the online manual or a no-network dialog, a
 * ten-tap hidden menu, debug requests, a date-picker mode flip, launching the dashboard, dialog
 * buttons, earbud muting and collapsing a toolbar action view.
 */
package oobe;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.SeslSwitchBar;
import androidx.appcompat.widget.SeslToggleSwitch;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.internal.NavigationMenuItemView;
import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchSettingActivity;
import com.samsung.accessory.hearablemgr.common.ui.RecycleAnimationSwitchCompat;
import com.samsung.accessory.hearablemgr.module.aboutgalaxybuds.AboutGalaxyBudsActivity;
import com.samsung.accessory.hearablemgr.module.galdafen.GaldaFenActivity;
import com.samsung.accessory.hearablemgr.module.galdafen.VerificationDeviceInfoActivity;
import com.samsung.accessory.hearablemgr.module.galdafen.VerificationDumpLogActivity;
import com.samsung.accessory.hearablemgr.module.galdafen.VerificationMenuActivity;
import com.samsung.accessory.hearablemgr.module.dashboard.DeviceDashboardBottomSheetActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;
import com.samsung.accessory.hearablemgr.module.home.card.CardMainFunction;
import com.samsung.accessory.hearablemgr.module.home.customView.DeviceBar;
import com.samsung.accessory.hearablemgr.module.mainmenu.FindMyEarbudsActivity;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsListActivity;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.soagent.SOAgentServiceUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;
import app.findmy.FindMyEarbudsState;
import com.samsung.accessory.hearablemgr.core.service.message.MsgDebugData;
import com.samsung.accessory.hearablemgr.core.service.message.MsgDebugSKU;
import dialog.AlertDialogBuilder;
import alert.AlertDialogBuilderParams;
import com.samsung.accessory.hearablemgr.Feature;
import app.res.IdRes;
import app.res.MultiRoleHolder;
import app.res.StringRes;
import app.setupwizard.DialogButtonListener;
import app.system.CountryCodeUtil;
import app.trigger.Trigger;
import ui.ViewUtils;

import java.io.File;

import n.k_2;

import o.l1;

public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DispatchClickListener(int kind, Object target) {this.kind = kind; this.target = target;}

    @Override
    public final void onClick(View view) {
        // message is used only by kind 10 and flag only by kind 3.
        Message message = null;
        int flag = 1;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((View.OnClickListener) target).onClick(view);
                return;
            case 1:
                ((SearchSettingActivity) target).switchView.performClick();
                return;
            case 2: {
                e_2.s("Zenith_TipsListActivity", "Clicked UserGuideLayout");
                int defaultTipsIndex = TipsListActivity.defaultTipsIndex;
                e_2.s("Zenith_TipsListActivity", "startUserManual()");
                SamsungAnalyticsUtil.sendEvent("2342", "263", null, null);
                int networkStatus = Util.getActiveNetworkInfo();
                TipsListActivity activity = (TipsListActivity) target;
                // A negative network status shows the no-network dialog; zero or more opens the
                // manual.
                if (networkStatus >= 0) {
                    // The sales code read from the system property picks the manual link: a US
                    // code first, then a Canada code, else the general link.
                    String salesCode = CountryCodeUtil.getSystemProperty("ro.csc.sales_code");
                    e_2.s("Zenith_TipsListActivity", "salesCode = " + salesCode);
                    // The online manual differs by sales region.
                    String url = "http://www.manuals.example/m-manual/mod/SM-R510/nos";
                    if (DeviceUtils.isUsSalesCode(salesCode)) {
                        url = "http://www.manuals.example/m-manual/modus/SM-R510/nos";
                    } else if (DeviceUtils.isCanadaSalesCode(salesCode)) {
                        url = "http://www.manuals.example/m-manual/modca/SM-R510/nos";
                    }
                    ViewUtils.openUrl(activity, url);
                } else {
                    AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                    String string = activity.getString(StringRes.no_network_connect);
                    AlertDialogBuilderParams params = builder.params;
                    params.title = string;
                    // The message has a separate China-model wording; the title is the same for
                    // both.
                    params.message = activity.getString(SOAgentServiceUtil.isChinaModel() ? StringRes.no_network_connect_description_chn : StringRes.no_network_connect_description);
                    builder.setPositiveButton(activity.getString(StringRes.ok), new DialogButtonListener(3));
                    builder.show();
                }
                return;
            }
            case 3: {
                R5.s_2 presenter = (R5.s_2) target;
                R5.k_2 builder = presenter.x;
                // Flag y on presenter.x is set before the item update and cleared after it, each
                // time only when x is non-null.
                if (builder != null) {
                    builder.y = true;
                }
                k_2 itemData = ((NavigationMenuItemView) view).getItemData();
                // q runs before the null and checkable checks, so it is called even for a null or
                // non-checkable item.
                boolean q = presenter.v.q(itemData, presenter, 0);
                // The item is passed to x.n and presenter.d() runs only when the item exists, is
                // checkable and q returned true.
                if (itemData == null || !itemData.isCheckable() || !q) {
                    flag = 0;
                } else {
                    presenter.x.n(itemData);
                }
                R5.k_2 builder1 = presenter.x;
                if (builder1 != null) {
                    builder1.y = false;
                }
                if (flag != 0) {
                    presenter.d();
                }
                return;
            }
            case 4: {
                int defaultValue = AboutGalaxyBudsActivity.DEFAULT_VALUE;
                AboutGalaxyBudsActivity activity1 = (AboutGalaxyBudsActivity) target;
                activity1.getClass();
                // Ten taps while the marker file exists open the verification menu.
                String path = Environment.getExternalStorageDirectory() + "/go_to_cassiopeia.test";
                // The counter advances only while the file exists; without it the tap is logged
                // and the count is kept, so nine earlier taps plus one later tap with the file
                // present still reach 10.
                if (new File(path).exists()) {
                    activity1.state++;
                    if (activity1.state == 10) {
                        e_2.s("Zenith_AboutGalaxyBudsActivity", "Show verification Toast Message.");
                        Activity activity = (AboutGalaxyBudsActivity) target;
                        Intent intent = new Intent(activity, VerificationMenuActivity.class);
                        activity.startActivity(intent);
                        // Reset after opening, so another ten taps are needed for the next launch.
                        activity1.state = 0;
                        return;
                    }
                    return;
                }
                e_2.s("Zenith_AboutGalaxyBudsActivity", "condition failed");
                return;
            }
            case 5: {
                int defaultValue1 = GaldaFenActivity.DEFAULT_VALUE;
                GaldaFenActivity activity2 = (GaldaFenActivity) target;
                activity2.getClass();
                // Same ten-tap path as kind 4, counted in this activity's own state field.
                String path1 = Environment.getExternalStorageDirectory() + "/go_to_cassiopeia.test";
                if (new File(path1).exists()) {
                    activity2.state++;
                    if (activity2.state == 10) {
                        e_2.s("Zenith_GaldaFenActivity", "Show verification Toast Message.");
                        Activity activity = (GaldaFenActivity) target;
                        Intent intent = new Intent(activity, VerificationMenuActivity.class);
                        activity.startActivity(intent);
                        activity2.state = 0;
                        return;
                    }
                    return;
                }
                e_2.s("Zenith_GaldaFenActivity", "condition failed");
                return;
            }
            case 6: {
                Application.coreService.sendSppMessage(new MsgDebugData());
                Application.coreService.sendSppMessage(new MsgDebugSKU());
                VerificationDeviceInfoActivity activity3 = (VerificationDeviceInfoActivity) target;
                // Dims the button to 40% and disables it after both requests are sent; this branch
                // never re-enables it.
                activity3.requestButton.setAlpha(0.4f);
                activity3.requestButton.setEnabled(false);
                return;
            }
            case 7: {
                // Starts the log dump, then dims and disables the start button the same way as
                // kind 6.
                Application.coreService.getDeviceLogInfo().startDump();
                VerificationDumpLogActivity activity4 = (VerificationDumpLogActivity) target;
                activity4.startButton.setAlpha(0.4f);
                activity4.startButton.setEnabled(false);
                return;
            }
            case 8: {
                com.google.android.material.datepicker.j_2 picker = (com.google.android.material.datepicker.j_2) target;
                int mode = picker.v0;
                // Flips the picker between modes 1 and 2; any other mode is left unchanged.
                if (mode == 2) {
                    picker.U(1);
                } else if (mode == 1) {
                    picker.U(2);
                }
                return;
            }
            case 9: {
                Log.i("Zenith_DeviceBar", "Start device dashboard");
                DeviceBar bar = (DeviceBar) target;
                Activity owner = bar.owner;
                // Ignored while a HomeActivity swipe is in progress; any other owner always
                // proceeds.
                if (!(owner instanceof HomeActivity) || !((HomeActivity) owner).swipeInProgress) {
                    boolean wearing = DeviceUtils.isTablet();
                    // When DeviceUtils.isTablet is true the dashboard opens through
                    // DeviceBar.openDashboard; otherwise the bottom-sheet activity starts.
                    if (!wearing) {
                        owner.startActivity(new Intent(owner, DeviceDashboardBottomSheetActivity.class));
                    } else {
                        DeviceBar.openDashboard(bar, owner);
                    }
                    return;
                }
                return;
            }
            case 10: {
                g.e_2 messages = (g.e_2) target;
                // Whichever of the views m, q or u was tapped sends a copy of its paired message
                // o, s or w; Message.obtain copies it, so the stored message stays reusable. A
                // view with no paired message sends nothing here.
                if (view == messages.m && messages.o != null) {
                    message = Message.obtain(messages.o);
                } else if (view == messages.q && messages.s != null) {
                    message = Message.obtain(messages.s);
                } else if (view == messages.u && messages.w != null) {
                    message = Message.obtain(messages.w);
                }
                if (message != null) {
                    message.sendToTarget();
                }
                // Sent on every click, including a click on a view that matched none of the three.
                messages.O.obtainMessage(1, messages.b).sendToTarget();
                return;
            }
            case 11: {
                RecycleAnimationSwitchCompat switchCompat = ((CardMainFunction) target).viewHolder.switchView;
                // Flips the card's switch, which also runs any checked-change listener the switch
                // has.
                switchCompat.setChecked(!switchCompat.isChecked());
                return;
            }
            case 12: {
                La.i_2.f(view, "v");
                int id = view.getId();
                int image_mute_left = IdRes.image_mute_left;
                Feature feature = Feature.RING_ON_WEARING;
                String alt = "b";
                FindMyEarbudsActivity activity1 = (FindMyEarbudsActivity) target;
                if (id == image_mute_left || id == IdRes.button_mute_left) {
                    int key = FindMyEarbudsActivity.DEFAULT_VALUE;
                    activity1.getClass();
                    // z is true when the left mute status is 0; it is passed to setLeftMuted as
                    // the new value and picks analytics label a, otherwise b.
                    boolean z = Application.coreService.getEarBudsInfo().leftMuteStatus == 0;
                    SamsungAnalyticsUtil.sendEvent("3051", "311", null, z ? "a" : alt);
                    // The change goes ahead when the left bud is not worn or when the
                    // RING_ON_WEARING feature is present; a worn bud without that feature only
                    // logs.
                    if (!Application.coreService.getEarBudsInfo().wearingL || MultiRoleHolder.hasFeature(feature)) {
                        Handler handler = FindMyEarbudsState.handler;
                        FindMyEarbudsState.setLeftMuted(null, z);
                        return;
                    }
                    e_2.s("Zenith_FindMyEarbudsActivity", "onClick:: isWearLeftDevice false");
                    return;
                }
                // Same rules for the right bud, using its own status, wearing flag and event id;
                // taps on any other view do nothing.
                if (id == IdRes.image_mute_right || id == IdRes.button_mute_right) {
                    int key = FindMyEarbudsActivity.DEFAULT_VALUE;
                    activity1.getClass();
                    boolean z = Application.coreService.getEarBudsInfo().rightMuteStatus == 0;
                    SamsungAnalyticsUtil.sendEvent("3052", "311", null, z ? "a" : alt);
                    if (!Application.coreService.getEarBudsInfo().wearingR || MultiRoleHolder.hasFeature(feature)) {
                        Handler handler = FindMyEarbudsState.handler;
                        FindMyEarbudsState.setRightMuted(null, z);
                        return;
                    }
                    e_2.s("Zenith_FindMyEarbudsActivity", "onClick:: isWearRightDevice false");
                    return;
                }
                return;
            }
            case 13:
                ((Trigger) target).fire();
                return;
            case 14: {
                SeslSwitchBar bar1 = (SeslSwitchBar) target;
                View toggle = bar1.u;
                // Toggles only when the switch exists and is enabled, so a disabled bar ignores
                // taps.
                if (toggle != null && toggle.isEnabled()) {
                    SeslToggleSwitch toggleSwitch = bar1.u;
                    toggleSwitch.setChecked(!toggleSwitch.isChecked());
                    return;
                }
                return;
            }
            default: {
                // Default branch, for any kind outside 0 to 14: collapses the toolbar's expanded
                // action view, reached through holder i0 and its item u; nothing happens when
                // either is null.
                l1 holder = ((Toolbar) target).i0;
                k_2 menuItem = holder == null ? null : holder.u;
                if (menuItem != null) {
                    menuItem.collapseActionView();
                    return;
                }
                return;
            }
        }
    }
}
