/*
 * Binds the home pager's device pages, one per DashboardDevice in items. Only the page whose
 * deviceId equals the last Bluetooth address gets live data, taken from Application.coreService
 * and one EarBudsInfo snapshot. That page shows earbud and case battery text colored through
 * getBatteryColor and BatteryTextSpan, a title from the Bluetooth alias or the device name string,
 * and a button area that follows the connection state, firmware update availability and needRetry.
 * Every other page shows only its stored image and hides the battery, name and button views.
 * needRetry is used by the live page's bind and then cleared.
 */
package home.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SeslProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.service.CoreService;
import app.prefs.BaseScreen;
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;
import com.samsung.accessory.hearablemgr.core.EarBudsInfo;
import fota.FotaStatus;
import app.log.Logger2;
import app.pelletia.SaUtil;
import recycler.RecyclerAdapterBase;
import recycler.RecyclerItemHolder;
import app.res.ColorIds;
import app.res.ColorRes;
import app.res.DimenRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;
import com.samsung.accessory.hearablemgr.module.home.HomeActivityModel;
import app.ui.click.DashboardDevice;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;

import connect.ConnectTask;

import oobe.RetryClickListener;

import strings.StringUtil;


import java.util.ArrayList;
import java.util.Locale;

// 이어버즈 목록을 표시하는 메인 페이지 어댑터입니다.
public final class BudsPagerAdapter extends RecyclerAdapterBase {
    /**
     * Supplies the resources for the update button's top margin.
     */
    public Activity activity;
    /**
     * Page data; each element is cast to DashboardDevice during bind, and its size is the page
     * count.
     */
    public ArrayList items;
    /**
     * Used to inflate pages and to look up strings and colors.
     */
    public Context context;
    /**
     * When set, the disconnected page shows the could-not-connect text with a try-again button
     * instead of the connect prompt; it is cleared after the live page binds.
     */
    public boolean needRetry;
    public ConnectTask listener;

    @Override
    public final int getItemCount() {
        // The count comes straight from items, so items must be set before the pager asks for
        // pages.
        ArrayList list = this.items;
        e_2.s("Zenith_ViewPagerAdapter", "getItemCount: " + list.size());
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerItemHolder recyclerItemHolder, int i) {
        BudsViewHolder budsViewHolder = (BudsViewHolder) recyclerItemHolder;
        e_2.s("Zenith_ViewPagerAdapter", "onBindViewHolder");
        final ArrayList arrayList = this.items;
        // Only the page for the last connected address is bound with live status; all others go to
        // the stored-image branch at the end.
        if (((DashboardDevice) arrayList.get(i)).deviceId.equals(BaseScreen.getLastBtAddress())) {
            budsViewHolder.budsPreview.setImageResource(HomeActivityModel.getDeviceImageResource(null));
            CoreService coreService = Application.coreService;
            // Status is read once here; every battery, charging and placement value below comes
            // from this one snapshot.
            final EarBudsInfo deviceStatus = coreService.getEarBudsInfo();
            Log.i("Zenith_ViewPagerAdapter", "updateBatteryInfo() :");
            Log.i("Zenith_ViewPagerAdapter", " - isConnected = " + coreService.isConnected());
            Log.i("Zenith_ViewPagerAdapter", " - isExtendedStatusReady = " + coreService.isExtendedStatusReady());
            Log.i("Zenith_ViewPagerAdapter", " - batteryL = " + deviceStatus.batteryL);
            Log.i("Zenith_ViewPagerAdapter", " - batteryR = " + deviceStatus.batteryR);
            Log.i("Zenith_ViewPagerAdapter", " - batteryI = " + deviceStatus.batteryMono);
            Log.i("Zenith_ViewPagerAdapter", " - batteryCase = " + deviceStatus.batteryCase);
            Log.i("Zenith_ViewPagerAdapter", " - isCoupled = " + deviceStatus.coupled);
            Log.i("Zenith_ViewPagerAdapter", " - placementL = " + deviceStatus.placementL);
            Log.i("Zenith_ViewPagerAdapter", " - placementR = " + deviceStatus.placementR);
            Log.i("Zenith_ViewPagerAdapter", " - deviceColor = " + deviceStatus.deviceColor);
            final Locale locale = Util.getLocale();
            // Earbud battery text appears only while connected and with the extended status ready;
            // otherwise every earbud battery view is hidden.
            if (coreService.isConnected() && coreService.isExtendedStatusReady()) {
                // A positive batteryMono takes priority over the left and right values, and both
                // text views, both charging tints and the content description are driven by that
                // single value.
                if (deviceStatus.batteryMono > 0) {
                    budsViewHolder.earbudsBatteryIcon.setImageResource(ColorIds.ic_battery_left);
                    budsViewHolder.earbudsBatteryLayout.setVisibility(View.VISIBLE);
                    // 0 and 8 here are View.VISIBLE and View.GONE.
                    budsViewHolder.primaryChargingIcon.setVisibility(deviceStatus.chargingLeft ? 0 : 8);
                    budsViewHolder.primaryChargingIcon.setImageTintList(ColorStateList.valueOf(getBatteryColor(deviceStatus.batteryMono)));
                    // Layout direction 1 is right-to-left; the side letters trade places between
                    // the two text views so the reading order follows the locale.
                    if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
                        budsViewHolder.primaryBatteryText.setText(new BatteryTextSpan("R • ", deviceStatus.batteryMono));
                        budsViewHolder.primaryBatteryText.setVisibility(View.VISIBLE);
                        budsViewHolder.secondaryChargingIcon.setVisibility(deviceStatus.chargingRight ? 0 : 8);
                        budsViewHolder.secondaryChargingIcon.setImageTintList(ColorStateList.valueOf(getBatteryColor(deviceStatus.batteryMono)));
                        budsViewHolder.secondaryBatteryText.setText(new BatteryTextSpan(String.format(locale, "L %d%%", Integer.valueOf(deviceStatus.batteryMono)), deviceStatus.batteryMono));
                        budsViewHolder.secondaryBatteryText.setVisibility(View.VISIBLE);
                    } else {
                        budsViewHolder.primaryBatteryText.setText(new BatteryTextSpan("L • ", deviceStatus.batteryMono));
                        budsViewHolder.primaryBatteryText.setVisibility(View.VISIBLE);
                        budsViewHolder.secondaryChargingIcon.setVisibility(deviceStatus.chargingRight ? 0 : 8);
                        budsViewHolder.secondaryChargingIcon.setImageTintList(ColorStateList.valueOf(getBatteryColor(deviceStatus.batteryMono)));
                        budsViewHolder.secondaryBatteryText.setText(new BatteryTextSpan(String.format(locale, "R %d%%", Integer.valueOf(deviceStatus.batteryMono)), deviceStatus.batteryMono));
                        budsViewHolder.secondaryBatteryText.setVisibility(View.VISIBLE);
                    }
                    // Accessibility services read this formatted battery_percent string from the
                    // focus view instead of the separate text pieces.
                    budsViewHolder.earbudsBatteryFocus.setContentDescription(String.format(locale, this.context.getString(StringRes.battery_percent), Integer.valueOf(deviceStatus.batteryMono)));
                    Log.i("Zenith_ViewPagerAdapter", "batteryInfoI = ");
                } else {
                    int i6 = deviceStatus.batteryL;
                    // Both sides positive splits them across the two text views. Example with
                    // batteryL 45 and batteryR 8 in a left-to-right locale: primary reads L 45% •
                    // in the normal color, secondary reads R 8% in the low color, and the
                    // secondary charging icon gets the low tint.
                    if (i6 > 0 && deviceStatus.batteryR > 0) {
                        budsViewHolder.earbudsBatteryIcon.setImageResource(ColorIds.ic_battery_left);
                        budsViewHolder.earbudsBatteryLayout.setVisibility(View.VISIBLE);
                        // Left-to-right puts the left bud with its charging flag in the primary
                        // slot; right-to-left moves both values and charging flags to the opposite
                        // slots.
                        if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) != 1) {
                            budsViewHolder.primaryChargingIcon.setVisibility(deviceStatus.chargingLeft ? 0 : 8);
                            budsViewHolder.primaryChargingIcon.setImageTintList(ColorStateList.valueOf(getBatteryColor(deviceStatus.batteryL)));
                            // The separator is joined outside the span, so only the percentage
                            // part can take the low color.
                            budsViewHolder.primaryBatteryText.setText(TextUtils.concat(new BatteryTextSpan(String.format(locale, "L %d%%", Integer.valueOf(deviceStatus.batteryL)), deviceStatus.batteryL), " • "));
                            budsViewHolder.primaryBatteryText.setVisibility(View.VISIBLE);
                            budsViewHolder.secondaryChargingIcon.setVisibility(deviceStatus.chargingRight ? 0 : 8);
                            budsViewHolder.secondaryChargingIcon.setImageTintList(ColorStateList.valueOf(getBatteryColor(deviceStatus.batteryR)));
                            budsViewHolder.secondaryBatteryText.setText(new BatteryTextSpan(String.format(locale, "R %d%%", Integer.valueOf(deviceStatus.batteryR)), deviceStatus.batteryR));
                            budsViewHolder.secondaryBatteryText.setVisibility(View.VISIBLE);
                        } else {
                            budsViewHolder.primaryChargingIcon.setVisibility(deviceStatus.chargingRight ? 0 : 8);
                            budsViewHolder.primaryChargingIcon.setImageTintList(ColorStateList.valueOf(getBatteryColor(deviceStatus.batteryR)));
                            budsViewHolder.primaryBatteryText.setText(TextUtils.concat(new BatteryTextSpan(String.format(locale, "R %d%%", Integer.valueOf(deviceStatus.batteryR)), deviceStatus.batteryR), " • "));
                            budsViewHolder.primaryBatteryText.setVisibility(View.VISIBLE);
                            budsViewHolder.secondaryChargingIcon.setVisibility(deviceStatus.chargingLeft ? 0 : 8);
                            budsViewHolder.secondaryChargingIcon.setImageTintList(ColorStateList.valueOf(getBatteryColor(deviceStatus.batteryL)));
                            budsViewHolder.secondaryBatteryText.setText(new BatteryTextSpan(String.format(locale, "L %d%%", Integer.valueOf(deviceStatus.batteryL)), deviceStatus.batteryL));
                            budsViewHolder.secondaryBatteryText.setVisibility(View.VISIBLE);
                        }
                        // remaining_battery_both always gets left then right as its two arguments,
                        // whatever the layout direction.
                        budsViewHolder.earbudsBatteryFocus.setContentDescription(String.format(locale, this.context.getString(StringRes.remaining_battery_both), Integer.valueOf(deviceStatus.batteryL), Integer.valueOf(deviceStatus.batteryR)));
                        Logger2.appendAndLog(new StringBuilder("batteryInfo LR = ").append(deviceStatus.batteryL).append(","), deviceStatus.batteryR, "Zenith_ViewPagerAdapter");
                    } else if (i6 > 0) {
                        budsViewHolder.earbudsBatteryIcon.setImageResource(ColorIds.ic_battery_left);
                        budsViewHolder.earbudsBatteryLayout.setVisibility(View.VISIBLE);
                        budsViewHolder.primaryChargingIcon.setVisibility(deviceStatus.chargingLeft ? 0 : 8);
                        budsViewHolder.primaryChargingIcon.setImageTintList(ColorStateList.valueOf(getBatteryColor(deviceStatus.batteryL)));
                        budsViewHolder.primaryBatteryText.setText(new BatteryTextSpan(String.format(locale, "L %d%%", Integer.valueOf(deviceStatus.batteryL)), deviceStatus.batteryL));
                        budsViewHolder.primaryBatteryText.setVisibility(View.VISIBLE);
                        budsViewHolder.secondaryChargingIcon.setVisibility(View.GONE);
                        budsViewHolder.secondaryBatteryText.setVisibility(View.GONE);
                        budsViewHolder.earbudsBatteryFocus.setContentDescription(String.format(locale, this.context.getString(StringRes.remaining_battery_left_only), Integer.valueOf(deviceStatus.batteryL)));
                        Log.i("Zenith_ViewPagerAdapter", "batteryInfoL = ");
                    } else if (deviceStatus.batteryR > 0) {
                        // The right-only case uses the right-side battery icon; every other case
                        // uses the left one.
                        budsViewHolder.earbudsBatteryIcon.setImageResource(ColorIds.ic_battery_right);
                        budsViewHolder.earbudsBatteryLayout.setVisibility(View.VISIBLE);
                        budsViewHolder.primaryChargingIcon.setVisibility(deviceStatus.chargingRight ? 0 : 8);
                        budsViewHolder.primaryChargingIcon.setImageTintList(ColorStateList.valueOf(getBatteryColor(deviceStatus.batteryR)));
                        budsViewHolder.primaryBatteryText.setText(new BatteryTextSpan(String.format(locale, "R %d%%", Integer.valueOf(deviceStatus.batteryR)), deviceStatus.batteryR));
                        budsViewHolder.primaryBatteryText.setVisibility(View.VISIBLE);
                        budsViewHolder.secondaryChargingIcon.setVisibility(View.GONE);
                        budsViewHolder.secondaryBatteryText.setVisibility(View.GONE);
                        budsViewHolder.earbudsBatteryFocus.setContentDescription(String.format(locale, this.context.getString(StringRes.remaining_battery_right_only), Integer.valueOf(deviceStatus.batteryR)));
                        Log.i("Zenith_ViewPagerAdapter", "batteryInfoR = ");
                    } else {
                        budsViewHolder.earbudsBatteryLayout.setVisibility(View.GONE);
                        budsViewHolder.primaryChargingIcon.setVisibility(View.GONE);
                        budsViewHolder.primaryBatteryText.setVisibility(View.GONE);
                        budsViewHolder.secondaryChargingIcon.setVisibility(View.GONE);
                        budsViewHolder.secondaryBatteryText.setVisibility(View.GONE);
                    }
                }
            } else {
                // With these hidden, the focus step below also hides the earbud focus view.
                budsViewHolder.earbudsBatteryLayout.setVisibility(View.GONE);
                budsViewHolder.primaryChargingIcon.setVisibility(View.GONE);
                budsViewHolder.primaryBatteryText.setVisibility(View.GONE);
                budsViewHolder.secondaryChargingIcon.setVisibility(View.GONE);
                budsViewHolder.secondaryBatteryText.setVisibility(View.GONE);
            }
            // The case battery needs the same connection checks plus either placement value of at
            // least 3; the end-margin view is shown only when the primary earbud text is visible
            // too.
            if (coreService.isConnected() && coreService.isExtendedStatusReady() && (deviceStatus.placementL >= 3 || deviceStatus.placementR >= 3)) {
                budsViewHolder.batteryTextEndMargin.setVisibility(budsViewHolder.primaryBatteryText.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
                budsViewHolder.caseBatteryLayout.setVisibility(View.VISIBLE);
                budsViewHolder.caseChargingIcon.setVisibility(deviceStatus.chargingCase ? 0 : 8);
                budsViewHolder.caseChargingIcon.setImageTintList(ColorStateList.valueOf(getBatteryColor(deviceStatus.batteryCase)));
                // Example: batteryCase 60 gives 60%, while 7 gives 7% in the low color.
                budsViewHolder.caseBatteryText.setText(new BatteryTextSpan(String.format(locale, "%d%%", Integer.valueOf(deviceStatus.batteryCase)), deviceStatus.batteryCase));
                budsViewHolder.caseBatteryText.setVisibility(View.VISIBLE);
                budsViewHolder.caseBatteryFocus.setContentDescription(String.format(locale, this.context.getString(StringRes.case_d_percent), Integer.valueOf(deviceStatus.batteryCase)));
            } else {
                // The case views and the margin are hidden as a group.
                budsViewHolder.batteryTextEndMargin.setVisibility(View.GONE);
                budsViewHolder.caseBatteryLayout.setVisibility(View.GONE);
                budsViewHolder.caseChargingIcon.setVisibility(View.GONE);
                budsViewHolder.caseBatteryText.setVisibility(View.GONE);
            }
            // Visible only in connection state 2 with extended status ready; the state-2 branches
            // further down can make it visible again.
            budsViewHolder.batteryInfoLayout.setVisibility(Application.coreService.getConnectionState() == 2 && Application.coreService.isExtendedStatusReady() ? 0 : 8);
            // The two focus views copy the visibility of their texts, so this must run after all
            // text visibility above is final: the earbud focus shows when either earbud text is
            // visible, the case focus when the case text is.
            View view = budsViewHolder.earbudsBatteryFocus;
            TextView textView = budsViewHolder.primaryBatteryText;
            Intrinsics.checkNotNullParameter(textView, "view");
            int earbudsVisibility;
            if (!(textView.getVisibility() == View.VISIBLE)) {
                TextView textView2 = budsViewHolder.secondaryBatteryText;
                Intrinsics.checkNotNullParameter(textView2, "view");
                earbudsVisibility = textView2.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE;
            } else {
                earbudsVisibility = View.VISIBLE;
            }
            View view2 = budsViewHolder.caseBatteryFocus;
            TextView textView3 = budsViewHolder.caseBatteryText;
            Intrinsics.checkNotNullParameter(textView3, "view");
            int caseVisibility = textView3.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE;
            view.setVisibility(earbudsVisibility);
            view2.setVisibility(caseVisibility);
            TextView textView4 = budsViewHolder.appNameText;
            textView4.setVisibility(View.VISIBLE);
            // The title starts as the device_name string and gets the lost_mode string appended in
            // parentheses while SaUtil.isActive() is true; a non-empty Bluetooth alias then
            // replaces it whole, dropping that suffix.
            final String string = this.context.getString(StringRes.device_name);
            String title;
            if (SaUtil.isActive()) {
                StringBuilder concatToBuilder = StringUtil.builderOf(string, "(");
                concatToBuilder.append(this.context.getString(StringRes.lost_mode));
                concatToBuilder.append(")");
                title = concatToBuilder.toString();
            } else {
                title = string;
            }
            try {
                String name = BluetoothUtil.getAlias(BaseScreen.getLastBtAddress());
                if (!TextUtils.isEmpty(name)) {
                    title = name;
                }
            } catch (Throwable th) {
                // Any failure while reading the alias is logged, and the title built above is
                // kept.
                Logger2.logException("setTitle() : Exception : ", "Zenith_ViewPagerAdapter", th);
            }
            textView4.setText(title);
            // The other pages set this frame INVISIBLE, so a recycled holder needs it restored
            // here.
            budsViewHolder.batteryInfoFrame.setVisibility(View.VISIBLE);
            Log.i("Zenith_ViewPagerAdapter", "updateLayoutButton()");
            FrameLayout frameLayout = budsViewHolder.appBarButtonLayout;
            // Re-enabled on every bind because the connecting branch disables it, and a reused
            // holder would otherwise keep that.
            frameLayout.setEnabled(true);
            // Any state other than 2 hides the buds layout and shows the button area, with the
            // description and button text chosen by needRetry.
            if (Application.coreService.getConnectionState() != 2) {
                frameLayout.setVisibility(View.VISIBLE);
                budsViewHolder.budsLayout.setVisibility(View.GONE);
                Log.i("Zenith_ViewPagerAdapter", "updateLayoutButton(): Disconnect");
                Log.i("Zenith_ViewPagerAdapter", "updateLayoutButton(): Need to Try Again : " + this.needRetry);
                budsViewHolder.appBarButtonContainer.setVisibility(View.VISIBLE);
                budsViewHolder.appBarDescription.setVisibility(View.VISIBLE);
                if (this.needRetry) {
                    budsViewHolder.appBarDescription.setText(StringRes.couldn_t_connect_to_your_earbuds);
                    budsViewHolder.appBarButtonText.setText(StringRes.try_again);
                } else {
                    // The connect prompt names a tablet or a phone according to
                    // DeviceUtils.isTablet().
                    budsViewHolder.appBarDescription.setText(DeviceUtils.isTablet() ? StringRes.your_earbuds_are_t_connected_to_your_tablet : StringRes.your_earbuds_are_t_connected_to_your_phone);
                    budsViewHolder.appBarButtonText.setText(StringRes.connect);
                }
                // States 1 and 3 swap the description for the connecting text, hide the button
                // text with INVISIBLE so the button keeps its size while the progress bar shows,
                // and disable clicks.
                if (Application.coreService.getConnectionState() != 1 && Application.coreService.getConnectionState() != 3) {
                    budsViewHolder.appBarButtonText.setVisibility(View.VISIBLE);
                    budsViewHolder.appBarProgress.setVisibility(View.GONE);
                } else {
                    Log.i("Zenith_ViewPagerAdapter", "updateLayoutButton(): State: " + Application.coreService.getConnectionState());
                    budsViewHolder.appBarDescription.setText(StringRes.connecting_to_your_earbuds);
                    budsViewHolder.appBarButtonText.setVisibility(View.INVISIBLE);
                    budsViewHolder.appBarProgress.setVisibility(View.VISIBLE);
                    frameLayout.setEnabled(false);
                    Log.i("Zenith_ViewPagerAdapter", "updateAppBarLayout - mAppBarSeslbar loading");
                }
            } else {
                // State 2 hides the button area unless a firmware update is available.
                budsViewHolder.budsLayout.setVisibility(View.VISIBLE);
                frameLayout.setVisibility(View.GONE);
                Log.i("Zenith_ViewPagerAdapter", "updateLayoutButton(): State connected");
                Application.coreService.getClass();
                // With an update available the button shows update_buds, takes its top margin from
                // main_info_fota_update, and the app name is hidden.
                if (FotaStatus.isNewVersionAvailable()) {
                    Log.i("Zenith_ViewPagerAdapter", "updateLayoutButton(): Fota update");
                    frameLayout.setVisibility(View.VISIBLE);
                    // The cast requires the button area's parent to give it margin layout params.
                    final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) frameLayout.getLayoutParams();
                    marginLayoutParams.topMargin = this.activity.getResources().getDimensionPixelSize(DimenRes.main_info_fota_update);
                    frameLayout.setLayoutParams(marginLayoutParams);
                    textView4.setVisibility(View.GONE);
                    // This forces the battery info and its focus area visible even when the
                    // earlier readiness check hid them.
                    budsViewHolder.batteryInfoLayout.setVisibility(View.VISIBLE);
                    budsViewHolder.batteryFocus.setVisibility(View.VISIBLE);
                    budsViewHolder.appBarButtonContainer.setVisibility(View.VISIBLE);
                    budsViewHolder.appBarButtonText.setText(StringRes.update_buds);
                    budsViewHolder.appBarDescription.setVisibility(View.GONE);
                    budsViewHolder.appBarButtonText.setVisibility(View.VISIBLE);
                    budsViewHolder.appBarProgress.setVisibility(View.GONE);
                    Log.i("Zenith_ViewPagerAdapter", "updateLayoutButton(): FotaUpdate : Done");
                } else if (Application.coreService.isExtendedStatusReady()) {
                    Log.i("Zenith_ViewPagerAdapter", "updateLayoutButton(): set ViewPager");
                    budsViewHolder.appBarButtonContainer.setVisibility(View.GONE);
                    textView4.setVisibility(View.VISIBLE);
                    budsViewHolder.batteryInfoLayout.setVisibility(View.VISIBLE);
                    budsViewHolder.batteryFocus.setVisibility(View.VISIBLE);
                }
            }
            // needRetry affects a single bind of the live page and is reset here.
            this.needRetry = false;
            // A fresh RetryClickListener holding this adapter replaces any listener from a
            // previous bind.
            frameLayout.setOnClickListener(new RetryClickListener(24, this));
        } else {
            // The item's image must not be null here. The other views use INVISIBLE, so they keep
            // their space and the page keeps the live page's layout.
            byte[] bArr = ((DashboardDevice) arrayList.get(i)).image;
            Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
            budsViewHolder.budsPreview.setImageBitmap(decodeByteArray);
            budsViewHolder.batteryInfoFrame.setVisibility(View.INVISIBLE);
            budsViewHolder.appNameText.setVisibility(View.INVISIBLE);
            budsViewHolder.appBarButtonContainer.setVisibility(View.INVISIBLE);
        }
    }

    // home_image_area 레이아웃으로 뷰홀더를 생성합니다.
    @Override
    public final RecyclerItemHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        e_2.s("Zenith_ViewPagerAdapter", "onCreateViewHolder");
        View inflate = LayoutInflater.from(this.context).inflate(LayoutRes.home_image_area, recyclerView, false);
        BudsViewHolder budsViewHolder = new BudsViewHolder(inflate);
        // Each view is looked up once per holder and bind uses them without null checks, so every
        // id must exist in home_image_area.
        budsViewHolder.budsLayout = inflate.findViewById(IdRes.home_buds_layout);
        budsViewHolder.budsPreview = (ImageView) inflate.findViewById(IdRes.buds_preview_bg);
        budsViewHolder.appNameText = (TextView) inflate.findViewById(IdRes.text_app_name_large);
        budsViewHolder.batteryInfoFrame = inflate.findViewById(IdRes.frame_animated_layout_battery_info);
        budsViewHolder.batteryInfoLayout = (LinearLayout) inflate.findViewById(IdRes.animated_layout_battery_info);
        budsViewHolder.earbudsBatteryLayout = inflate.findViewById(IdRes.layout_battery_earbuds);
        budsViewHolder.caseBatteryLayout = inflate.findViewById(IdRes.layout_battery_case);
        budsViewHolder.earbudsBatteryIcon = (ImageView) inflate.findViewById(IdRes.image_battery_earbuds);
        budsViewHolder.primaryChargingIcon = (ImageView) inflate.findViewById(IdRes.image_battery_charging_primary);
        budsViewHolder.secondaryChargingIcon = (ImageView) inflate.findViewById(IdRes.image_battery_charging_secondary);
        budsViewHolder.caseChargingIcon = (ImageView) inflate.findViewById(IdRes.image_battery_charging_case);
        ImageView imageView = (ImageView) inflate.findViewById(IdRes.image_case_home);
        budsViewHolder.primaryBatteryText = (TextView) inflate.findViewById(IdRes.text_battery_earbuds_primary);
        budsViewHolder.secondaryBatteryText = (TextView) inflate.findViewById(IdRes.text_battery_earbuds_secondary);
        budsViewHolder.caseBatteryText = (TextView) inflate.findViewById(IdRes.text_battery_case);
        budsViewHolder.earbudsBatteryFocus = inflate.findViewById(IdRes.view_earbuds_battery_focus);
        budsViewHolder.caseBatteryFocus = inflate.findViewById(IdRes.view_case_battery_focus);
        budsViewHolder.batteryTextEndMargin = inflate.findViewById(IdRes.view_text_battery_end_margin);
        budsViewHolder.appBarButtonLayout = (FrameLayout) inflate.findViewById(IdRes.app_bar_button_layout);
        budsViewHolder.appBarButtonText = (TextView) inflate.findViewById(IdRes.app_bar_button_text);
        budsViewHolder.appBarDescription = (TextView) inflate.findViewById(IdRes.app_bar_description);
        budsViewHolder.appBarProgress = (SeslProgressBar) inflate.findViewById(IdRes.app_bar_progressbar);
        budsViewHolder.appBarButtonContainer = inflate.findViewById(IdRes.layout_button_app_bar);
        budsViewHolder.batteryFocus = inflate.findViewById(IdRes.layout_battery_focus);
        return budsViewHolder;
    }

    /**
     * Gives the low color below 10 and the normal home color from 10 up: 9 gives
     * color_battery_text_low, 10 gives color_home_battery. BatteryTextSpan uses the same
     * threshold.
     */
    public final int getBatteryColor(int battery) {
        int colorRes = (battery < 10) ? ColorRes.color_battery_text_low : ColorRes.color_home_battery;
        return context.getColor(colorRes);
    }
}
