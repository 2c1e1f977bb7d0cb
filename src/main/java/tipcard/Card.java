package tipcard;

import androidx.recyclerview.widget.RecyclerView;

import home.ui.CardViewHolder;

/**
 * A home tip card: it makes its view holder, binds it, and refreshes its content.
 */
public abstract class Card {
    public abstract CardViewHolder createViewHolder(RecyclerView parent);

    public abstract void bindViewHolder(CardViewHolder viewHolder);

    public abstract void updateViewContent();
}
