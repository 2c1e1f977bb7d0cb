// Stand-in for com.samsung.android.lib.galaxyfinder.search.api.SamsungSearchProvider, outside code that no registry here serves: a search content provider that runs each query through the subclass.
package com.samsung.android.lib.galaxyfinder.search.api;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;

import item.SearchResultItem;
import result.SearchResult;

public abstract class SamsungSearchProvider extends ContentProvider {

    public static final String KEY_INTENT = "intent";
    private static final int DEFAULT_LIMIT = 50;

    public String getModuleKey() {
        return getContext().getPackageName() + "/" + getClass().getSimpleName();
    }

    public abstract Object getSearchResult(String query, int maxResults, CancellationSignal cancellationSignal);

    public abstract Intent makeAppLaunchIntent();

    public abstract Intent makeInAppSearchIntent();

    /** The query comes as the first selection argument or, failing that, the last path segment. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return query(uri, projection, selection, selectionArgs, sortOrder, new CancellationSignal());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
        String query = selectionArgs != null && selectionArgs.length > 0 ? selectionArgs[0] : uri.getLastPathSegment();
        if (query == null) {
            return null;
        }
        int limit = DEFAULT_LIMIT;
        String limitParam = uri.getQueryParameter("limit");
        if (limitParam != null) {
            try {
                limit = Integer.parseInt(limitParam);
            } catch (NumberFormatException ignored) {
            }
        }
        return toCursor(getSearchResult(query, limit, cancellationSignal != null ? cancellationSignal : new CancellationSignal()));
    }

    /** A result that is not a cursor is handed back as one row holding its text. */
    protected Cursor toCursor(Object result) {
        if (result == null || result instanceof Cursor) {
            return (Cursor) result;
        }
        if (result instanceof SearchResult) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "key", "icon", "title", "group"});
            int id = 0;
            for (SearchResultItem item : ((SearchResult) result).items) {
                cursor.addRow(new Object[]{id++, item.key, item.icon == null ? null : item.icon.toString(), item.title, item.group});
            }
            return cursor;
        }
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "result"});
        cursor.addRow(new Object[]{0, String.valueOf(result)});
        return cursor;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Intent intent;
        if ("makeAppLaunchIntent".equals(method)) {
            intent = makeAppLaunchIntent();
        } else if ("makeInAppSearchIntent".equals(method)) {
            intent = makeInAppSearchIntent();
        } else {
            return super.call(method, arg, extras);
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("search results are read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("search results are read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("search results are read only");
    }
}
