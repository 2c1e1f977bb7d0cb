/*
 * Fills the inline cue layout and view holder that the other tip cards also use. Binding stores
 * the holder and fills it. The only visible button dismisses the card through the click listener's
 * action 5.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fota.service.HomeCardClickListener;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.preference.Preferences;

/**
 * Tip card reminding the user to clean the earbuds. The show time is set by initCardShowTime and
 * pushed on by each dismissal in HomeCardClickListener.
 */
public class CardCleaning extends Card implements TypeTips {
    private final Activity mActivity;
    private CardRecommendWidget.ItemViewHolder mItemViewHolder;

    public CardCleaning(Activity activity) {
        mActivity = activity;
    }

    public static boolean shouldShow() {
        // The stored time is 0 when never set, so the card shows at once; otherwise it waits until
        // the clock reaches that time.
        return System.currentTimeMillis() >= Preferences.getLong("preference_tipcards.cleaning_card_show_time", 0L);
    }

    @Override
    public Card.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_inline_cue, viewGroup, false);
        return new CardRecommendWidget.ItemViewHolder(v);
    }

    @Override
    public void onBindItemViewHolder(Card.ItemViewHolder holder) {
        mItemViewHolder = (CardRecommendWidget.ItemViewHolder) holder;
        updateUI();
    }

    @Override
    public void updateUI() {
        // updateUI may run before any bind, and without a holder there is nothing to fill.
        if (mItemViewHolder == null) return;
        mItemViewHolder.textDescription.setText(R.string.clean_ear_wax_card_desc);
        mItemViewHolder.textCancel.setText(R.string.ok);
        // This card has no action button, only the OK one.
        mItemViewHolder.textAction.setVisibility(View.GONE);
        mItemViewHolder.textCancel.setOnClickListener(new HomeCardClickListener(mActivity, 5));
    }
}
