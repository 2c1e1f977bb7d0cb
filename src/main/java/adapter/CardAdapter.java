package adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.module.home.card.Card;
import com.samsung.accessory.hearablemgr.module.home.card.CardTips;

import java.util.ArrayList;

/**
 * The home screen's card list. The list is shared with the activity; each card makes and binds
 * its own holder, so every card is its own view type.
 */
public final class CardAdapter extends RecyclerView.Adapter<Card.ItemViewHolder> {
    public final ArrayList<Card> cards;

    public CardAdapter(ArrayList<Card> cards) {
        this.cards = cards;
    }

    @Override
    public int getItemViewType(int position) {
        return System.identityHashCode(cards.get(position));
    }

    @Override
    public Card.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Card card : cards) {
            if (System.identityHashCode(card) == viewType) {
                return card.onCreateViewHolder(parent);
            }
        }
        throw new IllegalStateException("no card for view type " + viewType);
    }

    @Override
    public void onBindViewHolder(Card.ItemViewHolder holder, int position) {
        cards.get(position).onBindItemViewHolder(holder);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public void add(int index, Card card) {
        cards.add(index, card);
        notifyItemInserted(index);
    }

    /**
     * Tip cards are only ever inserted at index 0.
     */
    public void removeTipCard() {
        if (!cards.isEmpty() && cards.get(0) instanceof CardTips) {
            cards.remove(0);
            notifyDataSetChanged();
        }
    }
}
