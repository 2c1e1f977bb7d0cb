package com.samsung.accessory.hearablemgr.core.searchable.viewmodel;

import android.content.Context;
import android.os.RemoteException;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.suggestions.SavedSuggestionItem;

import com.samsung.accessory.hearablemgr.Application;

import com.samsung.accessory.hearablemgr.core.searchable.db.SearchProviderOperationHelper;
import com.samsung.sht.log.ShtLog;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The suggestion tags of the search screen: the tags shown on entry, the tag the user picked and
 * whether the footer that opens all tags was pressed.
 */
public class SearchSuggestionsViewModel extends ViewModel {
    private static final String TAG = "Zenith_[SEARCH]_SearchSuggestionsViewModel";

    private final Executor executor = Executors.newSingleThreadExecutor();

    public final MutableLiveData<List<SavedSuggestionItem>> entrySuggestionItems = new MutableLiveData<>();
    public final MutableLiveData<Boolean> footerViewIsSelected = new MutableLiveData<>();
    public final MutableLiveData<Boolean> queryIsSelected = new MutableLiveData<>();
    public final MutableLiveData<String> selectedQuery = new MutableLiveData<>();

    // The all-tags screen: its tags, whether they are still loading and whether there are none.
    public final Context context = Application.instance;
    public final MutableLiveData<List<SavedSuggestionItem>> suggestions = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> emptyState = new MutableLiveData<>();

    // The saved tags are read off the main thread, newest first.
    public void refreshEntrySuggestionsList() {
        executor.execute(() -> {
            List<SavedSuggestionItem> items = SearchProviderOperationHelper.getInstance().getAllSearchSuggestionItems();
            ShtLog.i(TAG, "refreshEntrySuggestionsList: size: " + items.size());
            entrySuggestionItems.postValue(items);
        });
    }

    // The picked tag is saved as the newest one before the screen hears of it.
    public void setSelectedSuggestionQuery(String query) throws RemoteException {
        ShtLog.i(TAG, "setSelectedSuggestionQuery: " + query);
        selectedQuery.setValue(query);
        SearchProviderOperationHelper.getInstance().insertSavedTagItem(query);
        queryIsSelected.setValue(true);
    }

    public void isFooterViewSelected() {
        footerViewIsSelected.setValue(true);
    }

    // Called once the picked tag has been searched: the selection is cleared and the entry tags
    // are read again, so the picked one comes first.
    public void refreshSelectedSuggestionItem() {
        queryIsSelected.setValue(false);
        refreshEntrySuggestionsList();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        ((ExecutorService) executor).shutdown();
    }
}
