package com.samsung.accessory.hearablemgr.core.searchable.savedqueries;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.samsung.accessory.hearablemgr.core.searchable.db.SearchContract;
import com.samsung.accessory.hearablemgr.core.searchable.db.SearchProviderOperationHelper;
import com.samsung.accessory.hearablemgr.core.searchable.model.SavedQueryItem;
import com.samsung.sht.log.ShtLog;
import com.samsung.accessory.hearablemgr.core.searchable.util.SearchUtil.SearchLoaderId;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves, removes and loads the recent search queries off the main thread. Every task ends by
 * reading the saved queries again and handing them to the listener.
 */
public class SavedQueryController implements LoaderManager.LoaderCallbacks<List<SavedQueryItem>> {
    private static final String TAG = "Zenith_SavedQueryController";
    private static final String KEY_QUERY = "query";

    private final Context mContext;
    private final LoaderManager mLoaderManager;
    private final SearchHistoryAdapterListener mListener;

    public SavedQueryController(Context context, LoaderManager loaderManager, SearchHistoryAdapterListener listener) {
        mContext = context;
        mLoaderManager = loaderManager;
        mListener = listener;
    }

    public void loadSavedQueries() {
        mLoaderManager.restartLoader(SearchLoaderId.SAVED_QUERIES, null, this);
    }

    public void saveQuery(String query) {
        startTask(SearchLoaderId.SAVE_QUERY_TASK, query);
    }

    public void removeQuery(String query) {
        startTask(SearchLoaderId.REMOVE_QUERY_TASK, query);
    }

    // A null query removes every saved query.
    public void removeQueries() {
        startTask(SearchLoaderId.REMOVE_QUERY_TASK, null);
    }

    private void startTask(int id, String query) {
        Bundle args = new Bundle();
        args.putString(KEY_QUERY, query);
        mLoaderManager.restartLoader(id, args, this);
    }

    @Override
    public Loader<List<SavedQueryItem>> onCreateLoader(int id, Bundle args) {
        return new SavedQueryLoader(mContext, id, args != null ? args.getString(KEY_QUERY) : null);
    }

    @Override
    public void onLoadFinished(Loader<List<SavedQueryItem>> loader, List<SavedQueryItem> data) {
        ShtLog.i(TAG, "onLoadFinished: " + loader.getId());
        if (mListener != null) {
            mListener.displaySavedQuery(data);
        }
    }

    @Override
    public void onLoaderReset(Loader<List<SavedQueryItem>> loader) {
    }

    private static class SavedQueryLoader extends AsyncTaskLoader<List<SavedQueryItem>> {
        private final int mTask;
        private final String mQuery;

        SavedQueryLoader(Context context, int task, String query) {
            super(context);
            mTask = task;
            mQuery = query;
        }

        @Override
        protected void onStartLoading() {
            forceLoad();
        }

        @Override
        public List<SavedQueryItem> loadInBackground() {
            SearchProviderOperationHelper helper = SearchProviderOperationHelper.getInstance();
            try {
                if (mTask == SearchLoaderId.SAVE_QUERY_TASK) {
                    helper.insertSavedQueryItem(new SavedQueryItem(mQuery, System.currentTimeMillis(), 1001));
                } else if (mTask == SearchLoaderId.REMOVE_QUERY_TASK) {
                    helper.deleteSavedQueryItem(mQuery);
                }
            } catch (RemoteException e) {
                ShtLog.e(TAG, "saved query task " + mTask + " failed: " + e);
            }
            List<SavedQueryItem> items = new ArrayList<>();
            Cursor cursor = helper.getSavedQueryResultCursor();
            if (cursor == null) {
                return items;
            }
            try {
                int indexQuery = cursor.getColumnIndex(SearchContract.SavedQueriesEntry.COLUMN_QUERY);
                int indexTimeStamp = cursor.getColumnIndex(SearchContract.SavedQueriesEntry.COLUMN_TIME_STAMP);
                while (cursor.moveToNext()) {
                    items.add(new SavedQueryItem(cursor.getString(indexQuery), cursor.getLong(indexTimeStamp), 1001));
                }
            } finally {
                cursor.close();
            }
            return items;
        }
    }
}
