/*
 * Builds the home screen's paged tips card. Each rebind collects the tips whose show conditions
 * currently hold, sizes the pager to the tallest text, rebuilds the page-dot row and refreshes the
 * adapter. createViewHolder sets up the holder once: a RecyclerView with a snap helper, a
 * DataModel adapter, a TipsSnapListener that owns the dot row, and two pixel widths derived from
 * screen size and density that later decide line counts. bindViewHolder stores that holder and
 * starts the rebuild, and the rebuild does nothing until a holder is bound. When no tip applies,
 * the host activity is asked to dismiss the card.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import app.log.Logger2;

import res.DimenRes;
import res.DrawableRes;
import com.samsung.accessory.hearablemgr.Feature;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.MultiRoleHolder;
import app.res.StringRes;

import app.prefs.BaseScreen;


import app.callstate.AlarmConstants;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;

import app.fota.service.HomeCardClickListener;
import app.fota.service.TipsCardClickListener;

import app.card.viewholder.ActivityCardViewHolder;
import app.card.viewholder.BaseCardViewHolder;
import app.card.viewholder.CardBinder;
import cards.TipsCardItem;

import home.ui.DataModel;
import home.ui.TipsSnapListener;

import text.LogUtil;

import java.util.ArrayList;

import recycler.LinearSnapHelper;

public class CardTips extends CardBinder
{
    /**
     * Host screen. It is copied into each holder created here and reached through tipsCard by the
     * snap listener, which uses it to create dot views and read resources.
     */
    public final Activity activity;
    /**
     * Null until bindViewHolder runs. clear() returns at once while it is null, so an unbound card
     * never builds tips.
     */
    public ActivityCardViewHolder holder;

    public CardTips(Activity activity) { this.activity = activity; }

    @Override

    public final void bindViewHolder(BaseCardViewHolder holder)
    {
        // The cast assumes the holder came from createViewHolder below, which always builds an
        // ActivityCardViewHolder. Rebuilding right after binding keeps a recycled view in step
        // with the current tip conditions.
        this.holder = (ActivityCardViewHolder) holder;
        this.clear();
    }

    /**
     * True when at least one tip would be shown, stopping at the first check that holds. Unlike
     * the rebuild in clear(), the missed-call tip counts here only when the connection state
     * equals 2. The first-run tutorial tip counts only when the launching intent also carries the
     * setup-wizard extra.
     */
    public static boolean hasTipCards(Activity activity)
    {
        if (activity instanceof HomeActivity)
        {
            if (Application.coreService.getConnectionState() == 2 && CardPermissionMissedCall.shouldShow()) {
                return true;
            } else if (CardPermissionCalendar.shouldShow()) {
                return true;
            } else if (CardAutoUpdateFota.shouldShow()) {
                return true;
            } else if (activity.getIntent().getBooleanExtra("HomeActivity.extra.FROM_SETUPWIZARD", false) && BaseScreen.getBooleanPreferenceFor("preference_tipcards.oobe_card_show_again", BaseScreen.getLastBtAddress(), true)) {
                return true;
            } else if (CardSmartThingsFind.shouldShow()) {
                return true;
            } else if (CardRecommendWidget.needToShow(activity)) {
                return true;
            } else if (CardCleaning.shouldShow()) {
                return true;
            }
        }
        else
        {
            if (Application.coreService.getConnectionState() == 2 && CardPermissionMissedCall.shouldShow()) {
                return true;
            } else if (CardPermissionCalendar.shouldShow()) {
                return true;
            } else if (CardAutoUpdateFota.shouldShow()) {
                return true;
            } else if (activity.getIntent().getBooleanExtra("HomeActivity.extra.FROM_SETUPWIZARD", false) && BaseScreen.getBooleanPreferenceFor("preference_tipcards.oobe_card_show_again", BaseScreen.getLastBtAddress(), true)) {
                return true;
            } else if (CardSmartThingsFind.shouldShow()) {
                return true;
            } else if (CardRecommendWidget.needToShow(activity)) {
                return true;
            } else if (CardCleaning.shouldShow()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void clear()
    {
        if(this.holder == null)
        {
            return;
        }

        // Rebuilds the tip list from scratch on every call. The order of the checks below is the
        // order of the pages in the pager.
        ActivityCardViewHolder dst = this.holder;
        int type = ActivityCardViewHolder.DEFAULT_TYPE;
        ArrayList<TipsCardItem> items = dst.items;
        e_2.s("Zenith_CardTips", "updateTipCard() " + items.size());
        items.clear();
        Activity activity = dst.activity;
        // Both activity branches add the same seven kinds of card in the same order. They differ
        // only in listener codes: 0 to 5 here and 6 to 11 for the other screen, plus tutorial code
        // 0 versus 1. Any other activity type adds nothing and reaches the empty case below.
        if (activity instanceof HomeActivity) {
            if (CardPermissionMissedCall.shouldShow()) {
                // The permission name comes from index 1 of AlarmConstants.permissionNameRes, and
                // the calendar card uses index 3. An icon value of -1 marks a text-only card,
                // which changes the width used for line counting later.
                String desc = activity.getString(StringRes.inline_cue_permission_desc, Application.instance.getString(AlarmConstants.permissionNameRes[1]));
                int resId = -1;
                items.add(new TipsCardItem(desc, resId, activity.getString(StringRes.not_now), activity.getString(StringRes.turn_on_notifications_dialog_button), new HomeCardClickListener(activity, 0)));
            }
            if (CardPermissionCalendar.shouldShow()) {
                String desc2 = activity.getString(StringRes.inline_cue_permission_desc, Application.instance.getString(AlarmConstants.permissionNameRes[3]));
                items.add(new TipsCardItem(desc2, -1, activity.getString(StringRes.not_now), activity.getString(StringRes.turn_on_notifications_dialog_button), new HomeCardClickListener(activity, 1)));
            }
            if (CardAutoUpdateFota.shouldShow()) {
                items.add(new TipsCardItem(activity.getString(StringRes.fota_background_update_card), -1, activity.getString(StringRes.not_now), activity.getString(StringRes.menu_settings), new HomeCardClickListener(activity, 2)));
            }
            // The tutorial card is the only one with an icon and has an empty first button label.
            // The cleaning card instead leaves its second label empty.
            if (BaseScreen.getBooleanPreferenceFor("preference_tipcards.oobe_card_show_again", BaseScreen.getLastBtAddress(), true)) {
                items.add(new TipsCardItem(activity.getString(StringRes.oobe_tip_card_desc), DrawableRes.home_settings_ic_tips_inline_que, "", activity.getString(StringRes.tutorial_card_start_btn_txt), new TipsCardClickListener(activity, 0)));
            }
            if (CardSmartThingsFind.shouldShow()) {
                // The description depends on whether the IN_CRADLE feature is present. Both
                // variants embed the same name string.
                String desc3 = MultiRoleHolder.hasFeature(Feature.IN_CRADLE) ? activity.getString(StringRes.find_in_cradle_desc, activity.getString(StringRes.smartthings_find)) : activity.getString(StringRes.if_you_lose_your_earbuds, activity.getString(StringRes.smartthings_find));
                items.add(new TipsCardItem(desc3, -1, activity.getString(StringRes.close), activity.getString(StringRes.get_started), new HomeCardClickListener(activity, 3)));
            }
            if (CardRecommendWidget.needToShow(activity)) {
                items.add(new TipsCardItem(activity.getString(StringRes.recommend_to_install_widget_desc), -1, activity.getString(StringRes.not_now), activity.getString(StringRes.add_now), new HomeCardClickListener(activity, 4)));
            }
            if (CardCleaning.shouldShow()) {
                items.add(new TipsCardItem(activity.getString(StringRes.clean_ear_wax_card_desc), -1, activity.getString(StringRes.ok), "", new HomeCardClickListener(activity, 5)));
            }
        }
        else if (activity instanceof HomeOneUI8xActivity)
        {
            if (CardPermissionMissedCall.shouldShow()) {
                String desc = activity.getString(StringRes.inline_cue_permission_desc, Application.instance.getString(AlarmConstants.permissionNameRes[1]));
                int resId = -1;
                items.add(new TipsCardItem(desc, resId, activity.getString(StringRes.not_now), activity.getString(StringRes.turn_on_notifications_dialog_button), new HomeCardClickListener(activity, 6)));
            }
            if (CardPermissionCalendar.shouldShow()) {
                String desc2 = activity.getString(StringRes.inline_cue_permission_desc, Application.instance.getString(AlarmConstants.permissionNameRes[3]));
                items.add(new TipsCardItem(desc2, -1, activity.getString(StringRes.not_now), activity.getString(StringRes.turn_on_notifications_dialog_button), new HomeCardClickListener(activity, 7)));
            }
            if (CardAutoUpdateFota.shouldShow()) {
                items.add(new TipsCardItem(activity.getString(StringRes.fota_background_update_card), -1, activity.getString(StringRes.not_now), activity.getString(StringRes.menu_settings), new HomeCardClickListener(activity, 8)));
            }
            if (BaseScreen.getBooleanPreferenceFor("preference_tipcards.oobe_card_show_again", BaseScreen.getLastBtAddress(), true)) {
                items.add(new TipsCardItem(activity.getString(StringRes.oobe_tip_card_desc), DrawableRes.home_settings_ic_tips_inline_que, "", activity.getString(StringRes.tutorial_card_start_btn_txt), new TipsCardClickListener(activity, 1)));
            }
            if (CardSmartThingsFind.shouldShow()) {
                String desc3 = MultiRoleHolder.hasFeature(Feature.IN_CRADLE) ? activity.getString(StringRes.find_in_cradle_desc, activity.getString(StringRes.smartthings_find)) : activity.getString(StringRes.if_you_lose_your_earbuds, activity.getString(StringRes.smartthings_find));
                items.add(new TipsCardItem(desc3, -1, activity.getString(StringRes.close), activity.getString(StringRes.get_started), new HomeCardClickListener(activity, 9)));
            }
            if (CardRecommendWidget.needToShow(activity)) {
                items.add(new TipsCardItem(activity.getString(StringRes.recommend_to_install_widget_desc), -1, activity.getString(StringRes.not_now), activity.getString(StringRes.add_now), new HomeCardClickListener(activity, 10)));
            }
            if (CardCleaning.shouldShow()) {
                items.add(new TipsCardItem(activity.getString(StringRes.clean_ear_wax_card_desc), -1, activity.getString(StringRes.ok), "", new HomeCardClickListener(activity, 11)));
            }
        }

        // With nothing to show, the host screen removes the card, and the pager, dots and content
        // view are left as they were. An activity of any other type just returns.
        if (items.isEmpty()) {
            if (activity instanceof HomeActivity) {
                ((HomeActivity) activity).onDismiss();
                return;
            } else if (activity instanceof HomeOneUI8xActivity) {
                ((HomeOneUI8xActivity) activity).dismissTipCard();
                return;
            } else {
                return;
            }
        }

        // The pager height follows the card whose text needs the most lines
        int line = 1;
        // Each card gets a throwaway TextView measured with both specs in mode 0 (UNSPECIFIED).
        // This gives the unwrapped single-line width of its text in pixels at 14sp.
        for (TipsCardItem item : items) {
            TextView targetText = new TextView(activity);
            targetText.setText(item.text);
            targetText.setTextSize(14.0f);
            targetText.setLineSpacing(4.0f, 0.0f);
            targetText.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            int contentWidth = targetText.getMeasuredWidth();
            Logger2.logValue("getLine() widthSize : ", "Zenith_CardTips", contentWidth);
            int lines = 1;
            // Text-only cards may use holder.count pixels per line, and icon cards lose a further
            // holder.position pixels. Lines are the ceiling of text width over available width.
            // Example: width 2000 with count 963 gives 2 remainder 74, so 3 lines.
            if (item.iconRes == -1) {
                int lineContent = dst.count;
                lines = contentWidth / lineContent;
                if (contentWidth % lineContent > 0) {
                    lines++;
                }
            } else {
                // Example with the 420 dpi figures from createViewHolder: 963 - 105 leaves 858px,
                // so a 900px icon tip needs 2 lines.
                int lineContent2 = dst.count - dst.position;
                lines = contentWidth / lineContent2;
                if (contentWidth % lineContent2 > 0) {
                    lines++;
                }
            }
            Logger2.logValue("getLine() line : ", "Zenith_CardTips", lines);
            if (lines > line) {
                line = lines;
            }
        }
        // The content view is made visible only on the non-empty path. The adapter's own list
        // receives the elements, so later rebuilds of holder.items do not change the pager's data
        // until this point runs again.
        dst.contentView.setVisibility(View.VISIBLE);
        DataModel model = dst.dataModel;
        model.lineCount = line;
        ArrayList<TipsCardItem> items2 = model.items;
        items2.clear();
        items2.addAll(items);
        int count = items.size();
        // The dot matching the page DataModel last recorded as selected is marked. An index at or
        // past the new count leaves no dot selected.
        int selectedPosition = model.selectedPage;
        TipsSnapListener dataCallback = dst.snapListener;
        LinearLayout content = dataCallback.dotContainer;
        content.removeAllViews();
        // Dots are recreated on every rebuild, so their number always equals the card count. Each
        // takes size and side margins from dimension resources and its background from the
        // drawable id kept in the listener's position field.
        for (int i = 0; i < count; i++) {
            ImageView iv = new ImageView(dataCallback.tipsCard.activity);
            Resources res = dataCallback.tipsCard.activity.getResources();
            int dotSize = res.getDimensionPixelSize(DimenRes.main_viewpager_indicator_dot_size);
            int dotMargin = res.getDimensionPixelSize(DimenRes.main_viewpager_indicator_dot_lr_margin);
            LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(dotSize, dotSize);
            para.setMargins(dotMargin, 0, dotMargin, 0);
            iv.setLayoutParams(para);
            iv.setBackgroundResource(dataCallback.position);
            content.addView(iv, i);
            iv.setSelected(i == selectedPosition);
        }
        // Applies the same selection rule again to every child of the dot container.
        int i3 = 0;
        while (true) {
            ViewGroup viewGroup = dataCallback.dotContainer;
            if (i3 >= viewGroup.getChildCount()) {
                break;
            }
            viewGroup.getChildAt(i3).setSelected(i3 == selectedPosition);
            i3++;
        }
        Log.i("Zenith_ViewIndicator", "content view: " + content.getChildCount());
        // A single card shows no dots.
        content.setVisibility(count > 1 ? View.VISIBLE : View.GONE);
        // DataModel is the pager's adapter, set in createViewHolder, so this redraws the pages
        // with the new items and line count.
        model.notifyDataSetChanged();
    }

    @Override

    public final BaseCardViewHolder createViewHolder(RecyclerView rv)
    {
        // Runs once per holder, and everything set here is reused across rebinds. clear() relies
        // on items, activity, contentView, dataModel, snapListener, count and position being
        // filled in.
        View view = LayoutInflater.from(rv.getContext()).inflate(LayoutRes.card_tips, rv, false);
        ActivityCardViewHolder holder = new ActivityCardViewHolder(view);
        holder.items = new ArrayList<>();
        holder.activity = activity;
        holder.contentView = view;
        LinearLayout ll1 = (LinearLayout) view.findViewById(IdRes.indicatorFrameTips);
        LinearLayout ll2 = (LinearLayout) view.findViewById(IdRes.swipeIndicatorTips);
        RecyclerView recycleview = (RecyclerView) view.findViewById(IdRes.main_tips_pager);
        // The adapter starts empty with a line count of 1, and clear() fills it.
        DataModel model = new DataModel();
        model.items = new ArrayList<>();
        model.lineCount = 1;
        e_2.s("Zenith_ViewPagerAdapterTips", "new ViewPagerAdapter");
        holder.dataModel = model;
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        boolean debuggable = Application.isDebuggable;
        LinearLayoutManager lm = new LinearLayoutManager(0);
        recycleview.setLayoutManager(lm);
        recycleview.setAdapter(model);
        snapHelper.attachToRecyclerView(recycleview);
        int position = DrawableRes.main_indicator_circle;
        // The listener gets this card (for its activity), the swipe-indicator row that clear()
        // fills with dots, the indicator drawable id in its position field, and the same layout
        // manager and snap helper as the pager.
        TipsSnapListener tipsSnapListener = new TipsSnapListener();
        tipsSnapListener.tipsCard = this;
        tipsSnapListener.dotContainer = ll2;
        tipsSnapListener.position = position;
        tipsSnapListener.layoutManager = lm;
        tipsSnapListener.snapHelper = snapHelper;
        holder.snapListener = tipsSnapListener;
        recycleview.l(tipsSnapListener);
        // Size and density are read only here, so count and position keep these values until a new
        // holder is created.
        Configuration config = Application.instance.getResources().getConfiguration();
        int screenWidth = config.screenWidthDp;
        int screenHeight = config.screenHeightDp;
        float width = screenWidth;
        int dpi = config.densityDpi;
        // Share of the screen width the card may use, converted from dp to px below
        float widthPercent = 100.0f;
        if (screenWidth >= 960) {
            widthPercent = 75.0f;

        } else if (screenWidth < 589 || screenHeight <= 411) {
            widthPercent = 100.0f;
        } else {
            widthPercent = 86.0f;
        }
        // dp become px as dp * densityDpi / 160. Example: a 411dp-wide screen at 420 dpi takes
        // 100% and gives 411 * 420 / 160 = 1078.875, truncated to 1078. A 1000dp-wide, 600dp-tall
        // screen at 320 dpi takes 75% and gives 1500.
        int result = (int) (width * widthPercent / 100.0f * dpi / 160.0f);
        Logger2.appendAndLog(LogUtil.buildMessage("getScreenWidth() : screenWidthDp = ", screenWidth, " (", dpi, "), result = "), result, "Zenith_CardTips");

        int i = config.densityDpi;
        // count is the text width for a text-only card: the card width less 44dp, converted the
        // same way. position is the further 40dp taken by an icon. At 420 dpi, 44dp is 115.5
        // truncated to 115 and 40dp is 105, so count is 1078 - 115 = 963.
        holder.count = result - ((int) ((44.0f * i) / 160.0f));
        holder.position = (int) ((40.0f * i) / 160.0f);
        return holder;
    }
}
