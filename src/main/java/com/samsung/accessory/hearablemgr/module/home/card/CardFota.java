/*
 * Fills the shared inline cue layout when bound, and the card itself listens to both buttons.
 * Either press removes it from the owner activity; only the action button also starts the update.
 */
package com.samsung.accessory.hearablemgr.module.home.card;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.accessory.hearablemgr.R;

import fota.FotaStatus;

/**
 * Tip card shown while a new earbud software version waits; the action starts the update.
 */
public class CardFota extends Card implements TypeTips, View.OnClickListener {
    private final Activity mActivity;
    private CardRecommendWidget.ItemViewHolder mItemViewHolder;

    public CardFota(Activity activity) {
        mActivity = activity;
    }

    public static boolean needToShow() {
        return FotaStatus.isNewVersionAvailable();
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
        mItemViewHolder.textDescription.setText(R.string.update_available);
        mItemViewHolder.textCancel.setText(R.string.not_now);
        mItemViewHolder.textAction.setText(R.string.ok);
        mItemViewHolder.textCancel.setOnClickListener(this);
        mItemViewHolder.textAction.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Not now only closes the card. The activity must be a CardOwnerActivity, or the cast
        // below throws.
        if (view.getId() == R.id.text_action) {
            CardFotaUtil.actionOk(mActivity);
        }
        ((CardOwnerActivity) mActivity).removeTipCard();
    }
}
