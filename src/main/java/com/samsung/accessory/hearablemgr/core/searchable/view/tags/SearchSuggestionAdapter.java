/*
 * Shows a short preview of saved suggestions: up to five "#"-prefixed rows followed by a footer
 * row that opens the full tag list. getItemCount limits the list to six positions, and
 * getItemViewType labels each position 1001 for a suggestion row or 1004 for the footer.
 * onCreateViewHolder picks the layout from that label, and onBindViewHolder wires the clicks: a
 * row passes its string to setSelectedSuggestionQuery, and the footer calls isFooterViewSelected.
 * updateMQueryItems replaces the list contents in place and redraws.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view.tags;

import android.content.Context;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.R;
import app.suggestions.SavedSuggestionItem;
import com.samsung.sht.log.ShtLog;
import com.samsung.accessory.hearablemgr.core.searchable.viewmodel.SearchSuggestionsViewModel;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static String TAG = "Zenith_SearchSuggestionAdapter";
    private Context mContext;

    private ArrayList<SavedSuggestionItem> mQueryItems;
    public SearchSuggestionsViewModel viewModel;

    public SearchSuggestionAdapter(@NonNull Context context, ArrayList<SavedSuggestionItem> queryItems, SearchSuggestionsViewModel viewModel) {
        this.mContext = context;
        this.viewModel = viewModel;
        mQueryItems = queryItems;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ShtLog.i(TAG, "onCreateViewHolder: inside");
        // Every type other than 1001 gets the footer layout, including 1004 and the -1 returned
        // for a null list.
        if (viewType == 1001) {
            View mainItemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.searchable_entry_suggestion_items, parent, false);
            return new MainItemViewHolder(mainItemView);
        } else {
            View footerItemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.searchable_suggestions_open_all_items, parent, false);
            return new FooterViewHolder(footerItemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Read before the holder type is checked, so a footer position still needs a backing item
        // in mQueryItems.
        String suggestionQueryString = mQueryItems.get(position).suggestionString;
        if (holder instanceof MainItemViewHolder) {
            MainItemViewHolder mainItemViewHolder = (MainItemViewHolder) holder;
            mainItemViewHolder.suggestionText.setText("#" + suggestionQueryString);
            // The query string is captured when the row binds, so the tap reports the suggestion
            // shown at that moment.
            mainItemViewHolder.mainLayout.setOnClickListener(view -> {
                ShtLog.i(TAG, suggestionQueryString + " suggestion is selected");
                try {
                    viewModel.setSelectedSuggestionQuery(suggestionQueryString);
                } catch (RemoteException e) {
                    // On a failed remote call the tap has no effect beyond the printed stack
                    // trace.
                    e.printStackTrace();
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Sets the content description from a string resource so accessibility services can
            // announce the footer's purpose.
            footerViewHolder.openAllItemLayout.setContentDescription(mContext.getResources().getString(R.string.search_open_all_tags_button_desc));
            footerViewHolder.openAllItemLayout.setOnClickListener(view -> {
                ShtLog.i(TAG, "Footer view selected for all tags");
                viewModel.isFooterViewSelected();
            });
        }
    }

    @Override
    public int getItemCount() {
        // Caps the row count at six: with 10 items, positions 0 to 4 show suggestions and position
        // 5 becomes the footer, while 3 items give just 3 rows.
        return Math.min(mQueryItems.size(), 6);
    }

    public void updateMQueryItems(List<SavedSuggestionItem> filteredHistory) {
        // The list passed to the constructor is cleared and refilled, not replaced, so the
        // caller's reference sees the new contents.
        mQueryItems.clear();
        mQueryItems.addAll(filteredHistory);
        notifyDataSetChanged();
    }

    // Only the first five suggestion items are shown; any later position becomes the footer
    @Override
    public int getItemViewType(int position) {
        if (mQueryItems == null) {
            ShtLog.e(TAG, "inside viewtype but list is null");
            return -1;
        } else if (mQueryItems.get(position).getViewType() == 1001) {
            if (position >= 5)
                return 1004;
            return 1001;
        } else {
            // An item whose own type is not 1001 becomes the footer at any position, not only at
            // position five.
            return 1004;
        }
    }

    /**
     * Static holder whose two view fields are read directly by onBindViewHolder to set the text
     * and the click listener.
     */
    static class MainItemViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout mainLayout;
        private final TextView suggestionText;

        MainItemViewHolder(@NonNull View mainItemView) {
            super(mainItemView);
            ShtLog.i(TAG, "ViewHolder: inside");
            mainLayout = itemView.findViewById(R.id.history_item_layout);
            suggestionText = itemView.findViewById(R.id.history_name);
        }
    }

    /**
     * Holds only the tappable layout of the open-all row; its description and listener are set
     * during binding.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout openAllItemLayout;

        FooterViewHolder(@NonNull View mainItemView) {
            super(mainItemView);
            ShtLog.i(TAG, "MainItemViewHolder Creation");
            openAllItemLayout = itemView.findViewById(R.id.app_goto_layout);
        }
    }
}
