/*
 * shouldShow reads one show-again preference and markShown clears it. Binding fills the shared
 * inline cue layout and gives both buttons the same HomeCardClickListener with action 3.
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
 * Tip card pointing to the earbud finder. It shows until either of its buttons is pressed
 * (HomeCardClickListener calls markShown).
 */
public class CardSmartThingsFind extends Card implements TypeTips {
    private static final String PREFERENCE_SHOW_AGAIN = "preference_tipcards.smartthings_find_card_show_again";

    private final Activity mActivity;
    private CardRecommendWidget.ItemViewHolder mItemViewHolder;

    public CardSmartThingsFind(Activity activity) {
        mActivity = activity;
    }

    public static boolean shouldShow() {
        // A preference that was never stored counts as true, so the card shows until markShown
        // writes false.
        return Preferences.getBoolean(PREFERENCE_SHOW_AGAIN, true);
    }

    public static void markShown() {
        Preferences.putBoolean(PREFERENCE_SHOW_AGAIN, false);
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
        if (mItemViewHolder == null) return;
        // The finder's name string is formatted into the description text.
        mItemViewHolder.textDescription.setText(mActivity.getString(R.string.if_you_lose_your_earbuds, mActivity.getString(R.string.smartthings_find)));
        mItemViewHolder.textCancel.setText(R.string.close);
        mItemViewHolder.textAction.setText(R.string.get_started);
        // One listener instance serves both buttons, so Close and Get started lead to the same
        // action.
        HomeCardClickListener listener = new HomeCardClickListener(mActivity, 3);
        mItemViewHolder.textCancel.setOnClickListener(listener);
        mItemViewHolder.textAction.setOnClickListener(listener);
    }
}
