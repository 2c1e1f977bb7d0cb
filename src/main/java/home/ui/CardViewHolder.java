/*
 * Holds references to a card's views and its CardBinder controller; the constructor sets none of
 * these public fields, so they start null until filled in.
 */
package home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.card.viewholder.CardBinder;
import recycler.RecyclerItemHolder;

/**
 * 카드 항목의 뷰홀더입니다.
 */
public final class CardViewHolder extends RecyclerItemHolder {
    public View container;
    public TextView titleText;
    public TextView subtitleText;
    public ImageView iconView;
    public View contentView;
    public View footer;
    public CardBinder controller;

    public TextView detailText;

    public CardViewHolder(View view) {
        super(view);
    }
}
