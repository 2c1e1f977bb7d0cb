/*
 * Shows the saved search queries as a list of at most six rows, each with the query text and a
 * delete icon. Taps on a row or its delete icon, and touches on a row, go to the
 * OnClickSearchHistoryItem given at construction; clicks pass along the row's query string. New
 * data arrives through displaySavedQuery, either directly or through the listener returned by
 * getAdapterListener. That listener reaches this adapter only through a weak reference.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view.recentsearch;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.searchable.model.SavedQueryItem;
import com.samsung.accessory.hearablemgr.core.searchable.savedqueries.SearchHistoryAdapterListener;
import com.samsung.sht.log.ShtLog;
import com.samsung.accessory.hearablemgr.core.searchable.view.OnClickSearchHistoryItem;

import java.lang.ref.WeakReference;
import java.util.List;

public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "Zenith_SearchHistoryAdapter";

    /**
     * Backing list, replaced wholesale by displaySavedQuery rather than edited in place, so
     * entries past the sixth stay in it but never get a row.
     */
    private List<SavedQueryItem> mQueryItems;
    private final OnClickSearchHistoryItem activityListener;
    private SearchHistoryAdapterListenerClass searchHistoryAdapterListenerClass;

    /*
     * ViewHolder for a search history item
     */
    static class MainItemViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout mainLayout;
        private final ImageView historyDelete;
        private final TextView historyText;

        MainItemViewHolder(View view) {
            super(view);
            ShtLog.i(TAG, "ViewHolder: inside");
            mainLayout = view.findViewById(R.id.history_item_layout);
            historyDelete = view.findViewById(R.id.history_delete);
            historyText = view.findViewById(R.id.history_name);
        }
    }

    /**
     * Constructor to set the data
     *
     * @param mQueryItems, it contains all saved queries
     */
    public SearchHistoryAdapter(List<SavedQueryItem> mQueryItems, OnClickSearchHistoryItem activityListener) {
        this.mQueryItems = mQueryItems;
        this.activityListener = activityListener;
        // Builds the weakly linked forwarding listener once per adapter; getAdapterListener hands
        // out this same instance.
        if (this.searchHistoryAdapterListenerClass == null)
            this.searchHistoryAdapterListenerClass = new SearchHistoryAdapterListenerClass(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ShtLog.i(TAG, "onCreateViewHolder: inside");
        View item_view;

        // Every view type gets the same row layout and holder, because viewType is not consulted
        // here.
        item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchable_entry_history_item, parent, false);
        return new MainItemViewHolder(item_view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The query is captured in a final local and all three listeners are reset on every bind,
        // so a recycled row always reports the query it currently shows.
        final String queryString = mQueryItems.get(position).getQueryString();

        if (holder instanceof MainItemViewHolder) {

            MainItemViewHolder itemHolder = (MainItemViewHolder) holder;
            itemHolder.historyText.setText(queryString);

            //Handle item Click
            itemHolder.mainLayout.setOnClickListener(view -> activityListener.onClick(queryString));

            // handle delete
            itemHolder.historyDelete.setOnClickListener(view -> activityListener.removeFromHistory(queryString));

            //Touch event
            itemHolder.mainLayout.setOnTouchListener((view, motionEvent) -> {
                touchedNotifyActivity();
                return false;
            });
        }
    }

    private void touchedNotifyActivity() {
        if (this.activityListener != null)
            this.activityListener.onTouchListener();
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows at six: ten saved queries show only the first six, while three
        // show three.
        return Math.min(mQueryItems.size(), 6);
    }

    @Override
    public int getItemViewType(int position) {
        if (mQueryItems == null) {
            ShtLog.e(TAG, "inside viewtype but list is null");
            return -1;
        } else {
            // An item keeps type 1001 only if it is flagged 1001 and sits in the first five
            // positions, so the sixth row (position 5) is always reported as 1004.
            if (mQueryItems.get(position).getViewType() == 1001  && position < 5)
                return 1001;
            return 1004;
        }
    }

    /**
     * Method to update the data and notify the adapter to re draw
     *
     * @param queryItems, new data
     */
    public void displaySavedQuery(List<SavedQueryItem> queryItems) {

        // A null list keeps the current data, yet the adapter is still redrawn. An empty list
        // additionally reports to the activity that the history is empty.
        if (queryItems != null) {
            ShtLog.i(TAG, "displaySavedQuery: going to change the history data size: " + queryItems.size());
            mQueryItems = queryItems;
            if (mQueryItems.size() == 0) {
                this.activityListener.searchHistoryIsEmpty(true);
            }
        }
        notifyDataSetChanged();
    }

    public SearchHistoryAdapterListener getAdapterListener() {
        return this.searchHistoryAdapterListenerClass;
    }
    /**
     * Forwards displaySavedQuery to the adapter through a WeakReference, so whoever holds this
     * listener does not keep the adapter alive. Once the adapter has been collected, calls are
     * logged and dropped.
     */
    private static class SearchHistoryAdapterListenerClass implements SearchHistoryAdapterListener {
        WeakReference<SearchHistoryAdapter> adapterWeakReference;

        SearchHistoryAdapterListenerClass(SearchHistoryAdapter adapter) {
            this.adapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void displaySavedQuery(List<SavedQueryItem> list) {
            ShtLog.i(TAG, "SearchHistoryAdapterListenerClass displaySavedQuery");
            if (this.adapterWeakReference == null || this.adapterWeakReference.get() == null) {
                ShtLog.e(TAG, "displaySavedQuery something is wrong");
                return;
            }

            this.adapterWeakReference.get().displaySavedQuery(list);
        }
    }
}
