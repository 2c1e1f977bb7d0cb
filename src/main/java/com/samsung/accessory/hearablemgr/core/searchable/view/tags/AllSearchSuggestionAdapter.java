/*
 * Shows every saved suggestion as a "#"-prefixed row in a list, and a tap on a row sends that
 * suggestion's string to the view model through setSelectedSuggestionQuery. The adapter keeps the
 * very list object given to its constructor, and updateSuggestions refills that object in place,
 * so the caller's list changes with it. Each view holder recomputes the last index whenever it
 * binds, so that only the final row hides its divider.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view.tags;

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

public class AllSearchSuggestionAdapter extends
        RecyclerView.Adapter<AllSearchSuggestionAdapter.SuggestionItemViewHolder> {

    /**
     * The caller's list object itself: updateSuggestions clears and refills it in place.
     */
    private List<SavedSuggestionItem> suggestionList;
    private final static String TAG = "Zenith_AllSearchSuggestionAdapter";

    public SearchSuggestionsViewModel viewModel;

    public AllSearchSuggestionAdapter(ArrayList<SavedSuggestionItem> suggestionItems, SearchSuggestionsViewModel viewModel) {
        this.suggestionList = suggestionItems;
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    public SuggestionItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View suggestionItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.searchable_all_suggestion_items, parent, false);
        return new SuggestionItemViewHolder(suggestionItemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SuggestionItemViewHolder holder, int position) {
        holder.bindView(suggestionList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return suggestionList.size();
    }

    /**
     * Inner rather than static, so it can read the adapter's suggestionList to find the index of
     * the last row.
     */
    public class SuggestionItemViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout suggestionView;
        private TextView suggestionName;
        private View suggestionDivider;
        // Index of the last item, whose divider is hidden
        private int size;

        public SuggestionItemViewHolder(@NonNull View itemView) {
            super(itemView);
            suggestionView = itemView.findViewById(R.id.suggestion_item_layout);
            suggestionName = itemView.findViewById(R.id.suggestion_name);
            suggestionDivider = itemView.findViewById(R.id.divider_view);
            // Only a starting value, because bindView recomputes it; for example, a list of 4
            // items gives 3.
            size = suggestionList.size()-1;
        }

        public void bindView(SavedSuggestionItem item, int position) {
            ShtLog.e(TAG, "bindView");
            suggestionName.setText("#" + item.suggestionString);
            // Recomputed on each bind because the list may have grown or shrunk since the holder
            // was created; with 4 items, position 3 hides its divider and positions 0 to 2 show
            // it.
            size = suggestionList.size()-1;
            if(position == size)
                suggestionDivider.setVisibility(View.GONE);
            else
                suggestionDivider.setVisibility(View.VISIBLE);

            // Set again on every bind so that a recycled row reports the item it currently shows,
            // not the one it first showed.
            suggestionView.setOnClickListener(view -> {
                ShtLog.i(TAG, "suggestion item selected: " + item.suggestionString);
                try {
                    viewModel.setSelectedSuggestionQuery(item.suggestionString);
                } catch (RemoteException e) {
                    e.printStackTrace();
                    ShtLog.e(TAG, "error: " + e.getLocalizedMessage());
                }
            });
        }
    }

    public void updateSuggestions(List<SavedSuggestionItem> newSuggestionList) {
        suggestionList.clear();
        suggestionList.addAll(newSuggestionList);
        // Rebinds every row, so each divider is decided again against the new last index.
        notifyDataSetChanged();
    }
}
