/*
 * Filters the adapter's rows in the background and hands the matches back to it. performFiltering
 * builds a new list from sourceItems without changing it, and publishResults swaps that list into
 * items and notifies the adapter.
 */
package filter;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.Locale;

import app.callstate.CachedBitmap;
import app.notification.CoreService;

/**
 * Search filter of the notification app list: shows the rows of sourceItems whose name contains
 * the query, ignoring case; an empty query shows them all.
 */
public final class AppViewHolder extends Filter {
    public final CoreService adapter;

    public AppViewHolder(CoreService adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList<CachedBitmap> matches = new ArrayList<>();
        // A null sourceItems gives an empty result.
        if (adapter.sourceItems != null) {
            // Lowercasing both sides with Locale.ROOT makes the match ignore case, so a query of
            // Email matches the title My email app.
            String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
            for (CachedBitmap item : adapter.sourceItems) {
                // Rows with a null title show only for an empty query.
                if (query.isEmpty() || (item.title != null && item.title.toLowerCase(Locale.ROOT).contains(query))) {
                    matches.add(item);
                }
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.items = (ArrayList<CachedBitmap>) results.values;
        adapter.notifyDataSetChanged();
    }
}
