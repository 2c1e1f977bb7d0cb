package app.suggestions;

import app.bluetooth.manager.AppUtils;

public final class SavedSuggestionItem {
    public final String suggestionString;

    public SavedSuggestionItem(String suggestionString) {
        this.suggestionString = suggestionString;
    }

    // Every saved suggestion is a plain row; toString names the same fixed type.
    public final int getViewType() {
        return 1001;
    }

    @Override
    public final String toString() {
        // The timeStamp and viewType parts are fixed text; only suggestionString varies.
        return AppUtils.appendAll(new StringBuilder("SavedSuggestionItem{suggestionString='"), this.suggestionString, "', timeStamp='', viewType=1001}").toString();
    }
}
