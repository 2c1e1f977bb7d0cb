package observers;

import android.content.Intent;
import android.view.View;

import androidx.lifecycle.Observer;

import app.suggestions.SavedSuggestionItem;

import com.samsung.accessory.hearablemgr.core.searchable.view.tags.SearchAllSuggestionActivity;

import java.util.List;

/**
 * Watches the all-tags screen's view model: kind 0 gets the tags and shows them, kind 1 gets
 * whether they are still loading and hides the list meanwhile, kind 2 hands a picked tag back to
 * the search screen as its query.
 */
public final class SuggestionObserver implements Observer<Object> {
    public final SearchAllSuggestionActivity activity;
    public final int kind;

    public SuggestionObserver(SearchAllSuggestionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 0) {
            activity.suggestionAdapter.updateSuggestions((List<SavedSuggestionItem>) value);
        } else if (kind == 2) {
            if (Boolean.TRUE.equals(value)) {
                activity.setResult(102, new Intent().putExtra("query", activity.viewModel.selectedQuery.getValue()));
                activity.finish();
            }
        } else {
            activity.suggestionRecyclerView.setVisibility(Boolean.TRUE.equals(value) ? View.GONE : View.VISIBLE);
        }
    }
}
