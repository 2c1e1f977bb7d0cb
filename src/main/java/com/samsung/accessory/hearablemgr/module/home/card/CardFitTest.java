/*
 * Tip card that invites the user to run the earbud fit test. initShowTime sets the show time to
 * the current time when none is stored, and needToShow compares the clock against that value.
 * After creation and binding, clear fills the card with an icon, a description and a start button.
 * Start opens FitTestActivity, and cancel counts the dismissal and pushes the show time 30 days
 * ahead. Both paths then dismiss through the hosting activity, which must implement CardCallback.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import com.samsung.accessory.hearablemgr.R;
import res.Ids;
import res.Layouts;
import res.Strings;
import res.Drawables;

import app.prefs.BaseScreen;


import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import app.bluetooth.helper.TouchExpansion;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.module.mainmenu.FitTestActivity;

import app.card.viewholder.BaseCardViewHolder;
import app.card.viewholder.CardBinder;
import app.card.viewholder.CardCallback;
import app.card.viewholder.ImageSummaryViewHolder;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public class CardFitTest extends CardBinder implements View.OnClickListener {
    public final Activity activity;
    public ImageSummaryViewHolder holder;

    public CardFitTest(Activity activity2) {
        this.activity = activity2;
    }

    @Override
    public final BaseCardViewHolder createViewHolder(RecyclerView recyclerView) {
        // This holder also maps the icon container and image; the description goes to
        // descriptionText and the action id, the start button, to summaryText.
        View itemView = LayoutInflater.from(recyclerView.getContext()).inflate(Layouts.layout_inline_cue, recyclerView, false);
        ImageSummaryViewHolder imageSummaryViewHolder = new ImageSummaryViewHolder(itemView);
        imageSummaryViewHolder.titleText = itemView.findViewById(Ids.text_cancel);
        imageSummaryViewHolder.iconLayout = itemView.findViewById(Ids.layout_image_icon);
        imageSummaryViewHolder.iconImage = itemView.findViewById(Ids.image_icon);
        imageSummaryViewHolder.descriptionText = itemView.findViewById(Ids.text_description);
        imageSummaryViewHolder.summaryText = itemView.findViewById(Ids.text_action);
        imageSummaryViewHolder.dividerView = itemView.findViewById(Ids.layout_inline_cue);
        return imageSummaryViewHolder;
    }

    @Override
    public final void bindViewHolder(BaseCardViewHolder baseCardViewHolder) {
        this.holder = (ImageSummaryViewHolder) baseCardViewHolder;
        clear();
    }

    @Override
    public final void clear() {
        if (this.holder != null) {
            this.holder.descriptionText.setText(Strings.inline_que_earbuds_fit_test_desc);
            // Copied after setText so accessibility reads the shown description for the whole cue.
            this.holder.dividerView.setContentDescription(this.holder.descriptionText.getText());
            this.holder.titleText.setText(Strings.not_now);
            this.holder.summaryText.setText(Strings.tutorial_card_start_btn_txt);
            new TouchExpansion((View) this.holder.titleText, 0).expand2((View.OnClickListener) this);
            new TouchExpansion((View) this.holder.summaryText, 0).expand2((View.OnClickListener) this);
            // The Not now view gets its text and listener but is then set gone (8), and gone views
            // take no taps, so only the start button is visible and the cancel branch applies only
            // if that visibility changes.
            this.holder.titleText.setVisibility(8);
            this.holder.iconImage.setImageResource(Drawables.home_settings_ic_fit_test_inline_que);
            // The icon container is made visible (0) after the fit-test image is set.
            this.holder.iconLayout.setVisibility(0);
        }
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == Ids.text_cancel) {
            e_2.s("Zenith_CardFitTest", "onClick() : R.id.text_cancel");
            SamsungAnalyticsUtil.sendEvent("CUE0006", "102", null, null);
            // The dismissal count starts from 0 when unset and is incremented and stored, so a
            // stored 2 becomes 3; needToShow does not read it.
            int intPreferenceOrDefault = BaseScreen.getIntPreferenceOrDefault(0, "preference_tipcards.fit_test_show_count") + 1;
            BaseScreen.putIntegerPreference("preference_tipcards.fit_test_show_count", intPreferenceOrDefault);
            // 2592000000 ms is 30 days, so cancelling at time T hides the card until T + 30 days.
            long currentTimeMillis = System.currentTimeMillis() + 2592000000L;
            BaseScreen.putLongPreference("preference_tipcards.fit_test_show_time", currentTimeMillis);
            e_2.s("Zenith_CardFitTest", "onClick() : showCount=" + intPreferenceOrDefault + ", nextShowTime=" + UiUtil.millisToString(currentTimeMillis));
            ((CardCallback) this.activity).onDismiss();
        } else if (id == Ids.text_action) {
            e_2.s("Zenith_CardFitTest", "onClick() : R.id.text_action");
            SamsungAnalyticsUtil.sendEvent("CUE0007", "102", null, null);
            Activity activity2 = this.activity;
            // Starting the test leaves the show time unchanged, so needToShow stays true after
            // this dismissal.
            activity2.startActivity(new Intent(activity2, FitTestActivity.class));
            ((CardCallback) this.activity).onDismiss();
        }
    }

    public static boolean needToShow() {
        // True once the clock reaches the stored time; right after initShowTime seeds it to now,
        // the next check is true.
        return System.currentTimeMillis() >= BaseScreen.getLongPreferenceForLastAddress("preference_tipcards.fit_test_show_time");
    }

    public static void initShowTime() {
        // The time is seeded only while the stored value is 0, so a later time set by cancel is
        // kept.
        if (BaseScreen.getLongPreferenceForLastAddress("preference_tipcards.fit_test_show_time") == 0) {
            System.currentTimeMillis();
            // Unlike the auto-update card, there is no initial delay: the first show time is the
            // current time.
            long currentTimeMillis = System.currentTimeMillis();
            e_2.s("Zenith_CardFitTest", "initCardShowTime() : nextShowTime=" + UiUtil.millisToString(currentTimeMillis));
            BaseScreen.putLongPreference("preference_tipcards.fit_test_show_time", currentTimeMillis);
        }
    }
}
