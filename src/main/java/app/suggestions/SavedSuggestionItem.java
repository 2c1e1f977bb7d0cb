package app.suggestions;

import app.bluetooth.manager.AppUtils;

public final class SavedSuggestionItem {
    public final String suggestionString;

    public SavedSuggestionItem(String suggestionString) {
        this.suggestionString = suggestionString;
    }

    @Override
    public final String toString() {
        // The timeStamp and viewType parts are fixed text; only suggestionString varies.
        return AppUtils.appendAll(new StringBuilder("SavedSuggestionItem{suggestionString='"), this.suggestionString, "', timeStamp='', viewType=1001}").toString();
    }
}
