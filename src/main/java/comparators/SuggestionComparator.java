package comparators;

import app.suggestions.SavedSuggestionItem;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders suggestion tags by their text in the current locale's order.
 */
public final class SuggestionComparator implements Comparator<SavedSuggestionItem> {
    public final int kind;

    public SuggestionComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(SavedSuggestionItem first, SavedSuggestionItem second) {
        return Collator.getInstance().compare(first.suggestionString, second.suggestionString);
    }
}
