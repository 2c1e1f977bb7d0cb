/*
 * Fills the shared inline cue layout when bound and hides the cancel button. That leaves the start
 * button, with TipsCardClickListener action 0, as the only control.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.fota.service.TipsCardClickListener;
import app.prefs.BaseScreen;
import com.samsung.accessory.hearablemgr.R;

/**
 * First-run tip card, offered only when the home screen was opened from the setup wizard and the
 * per-device flag (cleared by TipsCardClickListener) is still set.
 */
public class CardOobeTips extends Card implements TypeTips {
    private final Activity mActivity;
    private CardRecommendWidget.ItemViewHolder mItemViewHolder;

    public CardOobeTips(Activity activity) {
        mActivity = activity;
    }

    public static boolean needToShow(Activity activity) {
        // Both checks must pass. The flag is read for the last connected Bluetooth address and
        // counts as set when never stored.
        return activity.getIntent().getBooleanExtra("HomeActivity.extra.FROM_SETUPWIZARD", false)
                && BaseScreen.getBooleanPreferenceFor("preference_tipcards.oobe_card_show_again", BaseScreen.getLastBtAddress(), true);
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
        mItemViewHolder.textDescription.setText(R.string.oobe_tip_card_desc);
        mItemViewHolder.textCancel.setVisibility(View.GONE);
        mItemViewHolder.textAction.setText(R.string.tutorial_card_start_btn_txt);
        mItemViewHolder.textAction.setOnClickListener(new TipsCardClickListener(mActivity, 0));
    }
}
