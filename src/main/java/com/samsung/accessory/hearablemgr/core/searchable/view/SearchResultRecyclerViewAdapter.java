/*
 * Shows each `ViewData`'s ready-made `View` as one card in a `RecyclerView`. Each card is a
 * `RelativeLayout` inflated from `searchable_card_container`, and binding swaps that card's
 * content for the view at the given position. The adapter reads the list it was given directly, so
 * its owner must call the adapter's notify methods after changing the list.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.sht.log.ShtLog;

import java.util.List;

public class SearchResultRecyclerViewAdapter extends RecyclerView.Adapter<SearchResultRecyclerViewAdapter.ViewHolder> {
    private static final String TAG = "Zenith_SearchResultRecyclerViewAdapter";

    /**
     * The list is kept as passed, not copied.
     */
    public SearchResultRecyclerViewAdapter(List<ViewData> dataList) {
        viewsDataList = dataList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout mCardView;
         ViewHolder(RelativeLayout cardView) {
            super(cardView);
            mCardView = cardView;
        }
    }

    private final List<ViewData> viewsDataList;


    @NonNull
    @Override
    public SearchResultRecyclerViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ShtLog.i(TAG, "inside onCreateViewHolder");
         // Inflating with `attachToRoot` false leaves attaching the card to the `RecyclerView`.
         RelativeLayout cardView = (RelativeLayout) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.searchable_card_container, parent, false);
        return new ViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchResultRecyclerViewAdapter.ViewHolder holder, int position) {
        ShtLog.i(TAG, "inside onBindViewHolder position: " + position +
                " view type: " + viewsDataList.get(position).getViewCategory() +
                " size: " + viewsDataList.size());

        // A recycled card may still hold the view bound for another position, so it is emptied
        // first.
        holder.mCardView.removeAllViews();

        if (viewsDataList.get(position).getView().getParent() != null) {
            ((ViewGroup) viewsDataList.get(position).getView().getParent()).removeView(viewsDataList.get(position).getView());
        }

        // The stored View is first detached from any older card, since a View can have only one
        // parent.
        holder.mCardView.addView(viewsDataList.get(position).getView(),
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public int getItemCount() {
        // There is one card per `ViewData` entry.
        return viewsDataList.size();
    }
}
