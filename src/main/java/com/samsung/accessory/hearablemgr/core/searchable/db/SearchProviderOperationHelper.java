/*
 * Wraps the app's search content provider in both directions: it turns SearchItem objects into
 * rows of the index, tag, word and saved-tag tables, and it turns query cursors back into
 * SettingsItem lists. One shared instance from getInstance holds the Context and its
 * ContentResolver. Single-row inserts, reads and deletes go through private wrappers that turn a
 * missing resolver or a provider exception into null or -1. parseSearchXmlAndInsertToDB rebuilds
 * the data on one background thread: it reads items through SearchUtil, empties four tables and
 * refills them. The search methods choose a fuzzy or an exact lookup, and they split rows by
 * whether their path contains the tips title.
 */
package com.samsung.accessory.hearablemgr.core.searchable.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.searchable.enhancedsearch.FuzzySearch;
import com.samsung.accessory.hearablemgr.core.searchable.enhancedsearch.ResultWrapper;
import com.samsung.accessory.hearablemgr.core.searchable.enhancedsearch.SearchAdapter;
import com.samsung.accessory.hearablemgr.core.searchable.model.SavedQueryItem;
import app.suggestions.SavedSuggestionItem;
import com.samsung.accessory.hearablemgr.core.searchable.model.SearchItem;
import com.samsung.accessory.hearablemgr.core.searchable.util.JapaneseCharacter;
import com.samsung.sht.log.ShtLog;
import com.samsung.accessory.hearablemgr.core.searchable.util.SearchUtil;
import com.samsung.accessory.hearablemgr.core.searchable.view.SettingsItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SearchProviderOperationHelper {
    private static final String TAG = "Zenith_SearchProviderOperationHelper";

    // Thread
    private Executor executor = Executors.newSingleThreadExecutor();

    private final Context mContext;
    private final ContentResolver mCr;
    /**
     * Created lazily by getInstance. The background rebuild task fetches the same instance, so
     * caller threads and the executor thread share one resolver.
     */
    private static SearchProviderOperationHelper instance; // singleton

    /**
     * The Context and the resolver are captured once here and never replaced afterwards.
     */
    private SearchProviderOperationHelper() {
        mContext = Application.getContext();
        mCr = mContext.getContentResolver();
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot both see null and build
     * two instances.
     */
    public static synchronized SearchProviderOperationHelper getInstance() {
        if (instance == null) {
            instance = new SearchProviderOperationHelper();
        }
        return instance;
    }

    /**
     * Maps each SearchItem to one row of the main index table and fills the array in list order,
     * so an empty list gives an empty array. Returns the row count reported by
     * ContentResolver.bulkInsert. Unlike insert(SearchItem), this also writes clickid,
     * controlstate and ctrl, which parseSearchItem reads back.
     */
    public int bulkInsert(List<SearchItem> itemList) throws RemoteException {
        int i = 0;
        final ContentValues[] contentValues = new ContentValues[itemList.size()];

        for (SearchItem item : itemList) {
            ContentValues values = new ContentValues();
            values.put("title", item.getTitle());
            values.put("subtext", item.getSubtext());
            values.put("path", item.getPath());
            values.put("depth", item.getDepth());
            values.put("icon", item.getIcon());
            values.put("fragment", item.getFragment());
            values.put("valid", item.isValid());
            values.put("menutype", item.getMenuType());
            values.put("menuid", item.getMenuId());
            values.put("state", item.getState());
            values.put("clickid", item.getClickId());
            values.put("controlstate", item.getControlState());
            values.put("ctrl", item.getCtrlAttr());
            contentValues[i] = values;
            i++;
        }

        return bulkInsert(SearchContract.IndexEntry.CONTENT_URI, contentValues);
    }

    public int bulkInsertTagItems(HashMap<String, List<SearchItem>> tagSearchItemHashMap) throws RemoteException {
        // The array is sized to the total item count over all tags before filling, because one row
        // is written per tag-and-item pair. For example, {a:[x,y], b:[z]} gives 3 rows, and an
        // item listed under two tags is stored twice.
        int size = getMapSizeForCvsArray(tagSearchItemHashMap);
        ShtLog.i(TAG, "bulkInsertTagItems : size : " + size);
        int i = 0;
        final ContentValues[] contentValues = new ContentValues[size];

        for (String tagName : tagSearchItemHashMap.keySet()) {
            List<SearchItem> tagItems = tagSearchItemHashMap.get(tagName);
            for (SearchItem item : tagItems) {
                ShtLog.i(TAG, "bulkInsertTagItems : tagName : " + tagName);
                ContentValues values = new ContentValues();
                values.put("tagvalue", tagName);
                values.put("title", item.getTitle());
                values.put("subtext", item.getSubtext());
                values.put("path", item.getPath());
                values.put("depth", item.getDepth());
                values.put("icon", item.getIcon());
                values.put("fragment", item.getFragment());
                values.put("valid", item.isValid());
                values.put("menutype", item.getMenuType());
                values.put("menuid", item.getMenuId());
                values.put("state", item.getState());
                values.put("clickid", item.getClickId());
                values.put("controlstate", item.getControlState());
                values.put("ctrl", item.getCtrlAttr());
                contentValues[i] = values;
                i++;
            }
        }

        return bulkInsert(SearchContract.TagIndexEntry.CONTENT_URI, contentValues);
    }

    /**
     * Writes one row per distinct word. The set has already removed duplicates, and HashSet
     * iteration order decides the row order.
     */
    public int bulkInsertWordItems(HashSet<String> wordHashSet) {
        int i = 0;
        final ContentValues[] contentValues = new ContentValues[wordHashSet.size()];

        for (String item : wordHashSet) {
            ContentValues values = new ContentValues();
            values.put("wordvalue", item);
            contentValues[i] = values;
            i++;
        }

        return bulkInsert(SearchContract.WordIndexEntry.CONTENT_URI, contentValues);
    }

    /**
     * Writes one saved-tag row per string, in list order, without the delete-then-insert step that
     * insertSavedTagItem uses.
     */
    public int bulkIntersEntryTagItems(List<String> tags) throws RemoteException {
        int i = 0;
        final ContentValues[] contentValues = new ContentValues[tags.size()];

        for (String tag : tags) {
            ContentValues values = new ContentValues();
            values.put("tagname", tag);
            contentValues[i] = values;
            i++;
        }

        return bulkInsert(SearchContract.SavedTagIndexEntry.CONTENT_URI, contentValues);
    }

    /**
     * Protected, so a subclass can reroute all four bulk writes. There is no null check or catch
     * here, so exceptions from the resolver reach the caller.
     */
    protected int bulkInsert(Uri uri, final ContentValues[] contentValues) {
        return mCr.bulkInsert(uri, contentValues);
    }

    /**
     * A null selection and null args delete every row of the main index table. The wrapper returns
     * -1 instead of a count on failure.
     */
    public int deleteAll() throws RemoteException {
        return delete(SearchContract.IndexEntry.CONTENT_URI, null, null);
    }

    public int deleteAllWordItems() {
        return delete(SearchContract.WordIndexEntry.CONTENT_URI, null, null);
    }

    public int deleteAllTagItems() throws RemoteException {
        return delete(SearchContract.TagIndexEntry.CONTENT_URI, null, null);
    }

    public int deleteAllSavedTagItems() {
        return delete(SearchContract.SavedTagIndexEntry.CONTENT_URI, null, null);
    }

    /**
     * Hands the writable database to SearchDatabaseHelper.reconstruct, then schedules the
     * repopulation. The database is null if it could not be opened. The refill runs later on the
     * executor, so this method returns before any rows exist.
     */
    public void recreateSearchDB() {
        SQLiteDatabase db = getWritableDatabase();
        SearchDatabaseHelper.getInstance(mContext).reconstruct(db);

        ShtLog.i(TAG, "recreating_db");

        parseSearchXmlAndInsertToDB();
    }

    /**
     * Only SQLiteException is caught; it is logged and null is returned in place of the database.
     */
    private SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase database = null;
        try {
            database = SearchDatabaseHelper.getInstance(mContext).getWritableDatabase();
        } catch (SQLiteException e) {
            ShtLog.e(TAG, "Cannot open writable database" + e);
        }
        return database;
    }

    /**
     * Writes one index row with ten columns. Unlike bulkInsert, clickid, controlstate and ctrl are
     * not set here.
     */
    public Uri insert(SearchItem item) throws RemoteException {
        ContentValues values = new ContentValues();
        values.put("title", item.getTitle());
        values.put("subtext", item.getSubtext());
        values.put("path", item.getPath());
        values.put("depth", item.getDepth());
        values.put("icon", item.getIcon());
        values.put("fragment", item.getFragment());
        values.put("valid", item.isValid());
        values.put("menutype", item.getMenuType());
        values.put("menuid", item.getMenuId());
        values.put("state", item.getState());
        return insert(SearchContract.IndexEntry.CONTENT_URI, values);
    }

    /**
     * Deletes any row holding the same tag before inserting it. This keeps each tag once and gives
     * it a new rowId, so getAllSearchSuggestionItems, which sorts by rowId DESC, lists it first.
     * Any exception is logged and swallowed.
     */
    public void insertSavedTagItem(String tagItem) throws RemoteException {
        ContentValues values = new ContentValues();
        values.put("tagname", tagItem);
        try {
            // Delete Previous same entry
            delete(SearchContract.SavedTagIndexEntry.CONTENT_URI,
                    "tagname = ?", new String[]{tagItem});
            // Insert Latest Entry
            Uri uri = insert(SearchContract.SavedTagIndexEntry.CONTENT_URI, values);
            ShtLog.i(TAG, "uri : " + uri);
        } catch (Exception e) {
            ShtLog.e(TAG, "can not update search tag. error: " + e.getLocalizedMessage());
        }
    }

    /**
     * Uses the same delete-then-insert pattern for search history, so a repeated query is kept
     * once and its newest copy sorts first in getSavedQueryResultCursor. The timestamp is stored,
     * but the read order comes from rowId.
     */
    public void insertSavedQueryItem(SavedQueryItem item) throws RemoteException {
        ContentValues values = new ContentValues();
        values.put("query", item.getQueryString());
        values.put("timestamp", item.getTimestamp());
        try {
            // Delete Previous same entry
            delete(SearchContract.SavedQueriesEntry.CONTENT_URI, "query = ?"
                    , new String[]{item.getQueryString()});
            Uri uri = insert(SearchContract.SavedQueriesEntry.CONTENT_URI, values);
            ShtLog.i(TAG, "uri : " + uri);
        } catch (Exception e) {
            ShtLog.e(TAG, "Cannot update saved Search queries" + e);
        }
    }

    /**
     * Returns null instead of a Uri when there is no resolver. Provider exceptions are not caught
     * here, which is why both callers wrap the call in try.
     */
    private Uri insert(Uri uri, ContentValues values) {
        if (mCr == null) {
            return null;
        }
        return mCr.insert(uri, values);
    }

    /**
     * Every read goes through here. A null resolver, a null uri or any exception from the provider
     * becomes a null cursor, so callers must null-check the result and close any cursor they get.
     */
    private Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                         String sortOrder) {
        if (mCr == null || uri == null) {
            return null;
        }

        try {
            return mCr.query(uri, projection, selection, selectionArgs, sortOrder);
        } catch (Exception e) {
            ShtLog.e(TAG, "Exception query e: " + e.getMessage());
            return null;
        }
    }

    /**
     * Returning -1 separates a failure or a missing resolver from a successful update that changed
     * zero rows.
     */
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        if (mCr == null) {
            return -1;
        }

        try {
            return mCr.update(uri, values, selection, selectionArgs);
        } catch (Exception e) {
            ShtLog.e(TAG, "Exception update e: " + e.getMessage());
            return -1;
        }
    }

    /**
     * A null query leaves the selection and args null, which deletes the whole saved-query
     * history. Otherwise only rows whose query equals the string exactly are removed.
     */
    public int deleteSavedQueryItem(String query) throws RemoteException {
        String selection = null;
        String[] selectionArgs = null;

        if (query != null) {
            selection = "query = ?";
            selectionArgs = new String[]{query};
        }

        return delete(SearchContract.SavedQueriesEntry.CONTENT_URI, selection, selectionArgs);
    }

    /**
     * Shared by every delete. It returns the provider's row count, or -1 when there is no resolver
     * or the provider throws.
     */
    private int delete(Uri uri, String selection, String[] selectionArgs) {
        if (mCr == null) {
            return -1;
        }
        try {
            return mCr.delete(uri, selection, selectionArgs);
        } catch (Exception e) {
            ShtLog.e(TAG, "Exception e: " + e.getMessage());
            return -1;
        }
    }

    /**
     * Appending '*' makes the text a prefix term for MATCH, so 'blue' becomes 'blue*' and matches
     * words starting with blue in either column. The caller must close the returned cursor, which
     * may be null.
     */
    public Cursor getSearchResultCursor(String query) {
        String updatedTextToFindLimit = query + "*";
        String selection = "title MATCH ? OR subtext MATCH ?";
        String selectionArgs[] = new String[]{updatedTextToFindLimit, updatedTextToFindLimit};
        return query(SearchContract.IndexEntry.CONTENT_URI, SearchContract.IndexEntry.sColumnsToDisplay
                , selection, selectionArgs, null);
    }

    public List<SettingsItem> getFuzzySearchResultList(String query, boolean isTermsQuery) {
        ShtLog.i(TAG, "getFuzzySearchResultList " + query);
        List<SettingsItem> fuzzySearchResultList = new ArrayList<>();

        // The tips title becomes a LIKE pattern on path. It separates tips and user-manual rows
        // (isTermsQuery true) from ordinary settings rows, and it is the only bound argument in
        // every fuzzy selection.
        String tipsTitle = mContext.getResources().getString(R.string.tips_title);
        String[] selectionArgs = new String[]{"%" + tipsTitle + "%"};
        String selection;

        // Only rows whose title or subtext is at least as long as the query
        if (JapaneseCharacter.isHiraganaLanguage(query)) {
            // Both forms are passed so that the length filter accepts a row that is long enough
            // for either the hiragana query or the katakana query.
            String katakanaQuery = JapaneseCharacter.convertHiraganaToKatakana(query);
            selection = selectionFuzzySearchJapan(query, katakanaQuery, isTermsQuery);
        } else if (isTermsQuery) {
            // The query length is formatted into the SQL, not bound. For 'sound' this gives
            // (LENGTH(title) >= 5 OR LENGTH(subtext) >= 5) AND path LIKE ?. No text comparison
            // happens in SQL; the fuzzy matcher below does that.
            selection = String.format("(LENGTH(%s) >= %d OR LENGTH(%s) >= %d) AND %s LIKE ?", "title", query.length(), "subtext", query.length(), "path");
        } else {
            selection = String.format("(LENGTH(%s) >= %d OR LENGTH(%s) >= %d) AND %s NOT LIKE ?", "title", query.length(), "subtext", query.length(), "path");
        }

        Cursor cursor = query(SearchContract.IndexEntry.CONTENT_URI, SearchContract.IndexEntry.sColumnsToDisplay
                , selection, selectionArgs, null);

        // getCount is checked first, so an empty cursor goes straight to closing. Rows whose
        // clickId fails SearchUtil.checkItemIsValid are dropped.
        if (cursor != null && cursor.getCount() > 0) {
            ShtLog.i(TAG, "getFuzzySearchResultList: cursor is not null: " + cursor.getCount());
            try {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SettingsItem item = parseSearchItem(cursor, tipsTitle, isTermsQuery);
                    if (SearchUtil.checkItemIsValid(item.getClickId())) {
                        fuzzySearchResultList.add(item);
                    }
                    cursor.moveToNext();
                }
            } finally {
                cursor.close();
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
            ShtLog.e(TAG, "getFuzzySearchResultList: cursor is null");
        }
        // The matcher sees each item as its title, plus a space and the subtext when one exists. A
        // title 'Sound' with subtext 'Equalizer' becomes 'Sound Equalizer'.
        SearchAdapter<SettingsItem> fuzzyResultAdapter =
                (SettingsItem item) ->
                        TextUtils.isEmpty(item.getSubtext()) ? item.getTitle() :
                                item.getTitle() + " " + item.getSubtext();

        List<SettingsItem> resultList = new ArrayList<>();
        if (!fuzzySearchResultList.isEmpty()) {

            // Items are copied out of their wrappers in the order FuzzySearch returns them. An
            // empty candidate list skips the call and gives an empty result.
            List<ResultWrapper<SettingsItem>> result = FuzzySearch.searchUnordered(query, fuzzySearchResultList, fuzzyResultAdapter);
            if (!result.isEmpty() && result != null) {
                for (ResultWrapper<SettingsItem> resultItem : result) {
                    resultList.add(resultItem.getMainObejct());
                }
            }
        }
        return resultList;
    }

    /**
     * Puts a backslash before each '%' and '_' so the LIKE clauses that declare ESCAPE '\' take
     * them literally. For example, 50% becomes 50\%, and the pattern %50\%% matches only a literal
     * percent sign.
     */
    private static String filterSqliteMetaChar(final String input) {
        String retval = input;
        String metaChars[] = {"%", "_"};
        // '%' and '_' are wildcard characters in an SQLite LIKE pattern
        for (int i = 0; i < metaChars.length; i++) {
            String meta = metaChars[i];
            if (retval.contains(meta))
                retval = retval.replace(meta, "\\" + meta);
        }
        return retval;
    }

    /**
     * Plain substring search: the title or the subtext must contain the escaped query. Rows are
     * split by the same tips-path test as the fuzzy search.
     */
    public List<SettingsItem> getNonFuzzySearchResultList(String query, boolean isTermsQuery) {
        ShtLog.i(TAG, "getNonFuzzySearchResultList " + query);
        List<SettingsItem> itemList = new ArrayList<SettingsItem>();

        String tipsTitle = mContext.getResources().getString(R.string.tips_title);
        String selection;
        String[] selectionArgs;

        if (JapaneseCharacter.isHiraganaLanguage(query)) {
            selection = selectionNonFuzzySearchJapan(isTermsQuery);
            String katakanaQuery = JapaneseCharacter.convertHiraganaToKatakana(query);
            selectionArgs = selectionArgsNonFuzzySearchJapan(query, katakanaQuery);
        } else if (isTermsQuery) {
            selection = "(title LIKE ? ESCAPE '\\' OR subtext LIKE ? ESCAPE '\\') AND path LIKE ?";
            // 'wi-fi_2' becomes %wi-fi\_2%, so the underscore no longer stands for any single
            // character.
            String searchCond = "%" + filterSqliteMetaChar(query) + "%";
            selectionArgs = new String[]{searchCond, searchCond, "%" + tipsTitle + "%"};
        } else {
            selection = "(title LIKE ? ESCAPE '\\' OR subtext LIKE ? ESCAPE '\\') AND path NOT LIKE ?";
            String searchCond = "%" + filterSqliteMetaChar(query) + "%";
            selectionArgs = new String[]{searchCond, searchCond, "%" + tipsTitle + "%"};
        }

        Cursor cursor = query(SearchContract.IndexEntry.CONTENT_URI, SearchContract.IndexEntry.sColumnsToDisplay
                , selection, selectionArgs, null);

        // Same read loop as the fuzzy path. No sort order is passed, so results keep the
        // provider's order.
        if (cursor != null && cursor.getCount() > 0) {
            ShtLog.i(TAG, "getNonFuzzySearchResultList: cursor is not null: " + cursor.getCount());
            try {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SettingsItem item = parseSearchItem(cursor, tipsTitle, isTermsQuery);
                    if (SearchUtil.checkItemIsValid(item.getClickId())) {
                        itemList.add(item);
                    }
                    cursor.moveToNext();
                }
            } finally {
                cursor.close();
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
            ShtLog.e(TAG, "getNonFuzzySearchResultList: cursor is null");
        }
        return itemList;
    }

    /**
     * Builds the four-way length filter for Japanese text. It differs from the other filter only
     * by also accepting rows at least as long as the katakana form. It still leaves a single ? for
     * the tips path.
     */
    public String selectionFuzzySearchJapan(String query, String katakanaQuery, boolean isTermsQuery) {
        ShtLog.i(TAG, "selectionFuzzySearchJapan ");
        String selection;
        if (isTermsQuery) {
            selection = String.format("(LENGTH(%s) >= %d OR LENGTH(%s) >= %d OR LENGTH(%s) >= %d OR LENGTH(%s) >= %d) AND %s LIKE ?",
                    "title", query.length(),
                    "subtext", query.length(),
                    "title", katakanaQuery.length(),
                    "subtext", katakanaQuery.length(),
                    "path");
        } else {
            selection = String.format("(LENGTH(%s) >= %d OR LENGTH(%s) >= %d OR LENGTH(%s) >= %d OR LENGTH(%s) >= %d) AND %s NOT LIKE ?",
                    "title", query.length(),
                    "subtext", query.length(),
                    "title", katakanaQuery.length(),
                    "subtext", katakanaQuery.length(),
                    "path");
        }

        ShtLog.i(TAG, "selectionFuzzySearchJapan-selection: " + selection);
        return selection;
    }

    /**
     * Has five placeholders, which selectionArgsNonFuzzySearchJapan fills in this order: original
     * query twice, katakana query twice, then the tips path.
     */
    private String selectionNonFuzzySearchJapan(boolean isTermsQuery) {
        String selection;
        if (isTermsQuery) {
            selection = "((title LIKE ? ESCAPE '\\' OR subtext LIKE ? ESCAPE '\\') OR (title LIKE ? ESCAPE '\\' OR subtext LIKE ? ESCAPE '\\')) AND path LIKE ?";
        } else {
            selection = "((title LIKE ? ESCAPE '\\' OR subtext LIKE ? ESCAPE '\\') OR (title LIKE ? ESCAPE '\\' OR subtext LIKE ? ESCAPE '\\')) AND path NOT LIKE ?";
        }
        ShtLog.i(TAG, "selectiontForJapan " + selection);
        return selection;
    }

    /**
     * Each query form is escaped on its own before being wrapped in %. The tips title is read
     * again from resources.
     */
    private String[] selectionArgsNonFuzzySearchJapan(String query, String katakanaQuery) {
        String searchCond = "%" + filterSqliteMetaChar(query) + "%";
        String searchCond2 = "%" + filterSqliteMetaChar(katakanaQuery) + "%";
        String tipsTitle = mContext.getResources().getString(R.string.tips_title);
        return new String[]{searchCond, searchCond, searchCond2, searchCond2, "%" + tipsTitle + "%"};
    }

    /**
     * Picks the lookup by the candidate's fuzzy flag. The empty list created first is always
     * replaced by the chosen result.
     */
    public List<SettingsItem> getSearchResultList(FuzzySearch.CandidateWord candidateWord, boolean isTermsQuery) {
        ShtLog.i(TAG, "getSearchResultList " + candidateWord.getQuery());
        List<SettingsItem> itemList = new ArrayList<SettingsItem>();
        if (candidateWord.isFuzzySearch()) {
            itemList = getFuzzySearchResultList(candidateWord.getQuery(), isTermsQuery);
        } else {
            itemList = getNonFuzzySearchResultList(candidateWord.getQuery(), isTermsQuery);
        }
        return itemList;
    }

    /**
     * The results of one menu type, among the rows both inside and outside the tips path.
     */
    public List<SearchItem> findCandidates(FuzzySearch.CandidateWord candidateWord, int menuType) {
        List<SearchItem> itemList = new ArrayList<>();
        // Rows outside and inside the tips path are fetched separately and then combined. Because
        // path LIKE and path NOT LIKE are complementary, no row is returned twice, and a row with
        // a null path matches neither. The first result is an ArrayList, so addAll works.
        List<SettingsItem> results = getSearchResultList(candidateWord, false);
        results.addAll(getSearchResultList(candidateWord, true));
        for (SettingsItem item : results) {
            // Filtering by menu type happens in memory, so every matching row of every type is
            // read and parsed first.
            if (item.getMenuType() == menuType) {
                itemList.add(item);
            }
        }
        return itemList;
    }

    /**
     * Matches tags by substring of tagvalue, with the same escaping and the same tips-path split
     * as the exact search.
     */
    public List<SettingsItem> getSearchTagList(String queryString, boolean isTermsQuery) {
        ShtLog.i(TAG, "getSearchTagList " + queryString);
        List<SettingsItem> itemList = new ArrayList<>();
        // Tags are matched without the Japanese katakana variant
        String selection;
        if (isTermsQuery) {
            selection = "(tagvalue LIKE ? ESCAPE '\\') AND path LIKE ?";
        } else {
            selection = "(tagvalue LIKE ? ESCAPE '\\') AND path NOT LIKE ?";
        }
        String searchCond = "%" + filterSqliteMetaChar(queryString) + "%";
        String tipsTitle = mContext.getResources().getString(R.string.tips_title);
        String[] selectionArgs = new String[]{searchCond, "%" + tipsTitle + "%"};

        // The rows are parsed by parseSearchItem, so the tag table's projection has to supply
        // every column that method reads.
        Cursor cursor = query(SearchContract.TagIndexEntry.CONTENT_URI, SearchContract.TagIndexEntry.sColumnsToDisplay
                , selection, selectionArgs, null);

        if (cursor != null && cursor.getCount() > 0) {
            ShtLog.i(TAG, "getSearchTagList: cursor is not null: " + cursor.getCount());
            try {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    SettingsItem item = parseSearchItem(cursor, tipsTitle, isTermsQuery);
                    if (SearchUtil.checkItemIsValid(item.getClickId())) {
                        itemList.add(item);
                    }
                    cursor.moveToNext();
                }
            } finally {
                cursor.close();
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
            ShtLog.e(TAG, "getSearchTagList: cursor is null");
        }
        return itemList;
    }

    /**
     * Saved tags come back newest first because of the rowId DESC order. moveToNext from the
     * starting position visits each row once.
     */
    public List<SavedSuggestionItem> getAllSearchSuggestionItems() {
        ShtLog.i(TAG, "getAllSearchSuggestionItems");
        List<SavedSuggestionItem> savedSuggestionItems = new ArrayList<>();

        Cursor cursor = query(SearchContract.SavedTagIndexEntry.CONTENT_URI, SearchContract.SavedTagIndexEntry.sColumnsToDisplay
                , null, null, "rowId DESC");

        // With no cursor, the empty list is returned, so callers never receive null.
        if (cursor == null) {
            return savedSuggestionItems;
        }

        if (cursor.getCount() > 0) {
            ShtLog.i(TAG, "Cursor is not null: " + cursor.getCount());
            try {
                while (cursor.moveToNext()) {
                    int indexTagName = cursor.getColumnIndex("tagname");
                    String tag = cursor.getString(indexTagName);
                    SavedSuggestionItem item = new SavedSuggestionItem(tag);
                    savedSuggestionItems.add(item);
                }
            } finally {
                cursor.close();
            }
        } else {
            cursor.close();
        }
        return savedSuggestionItems;
    }

    /**
     * Returns the raw cursor, newest first. The caller closes it and must handle null.
     */
    public Cursor getSavedQueryResultCursor() {
        ShtLog.i(TAG, "getSavedQueryResultCursor");
        return query(SearchContract.SavedQueriesEntry.CONTENT_URI, SearchContract.SavedQueriesEntry.sColumnsToDisplay
                , null, null, "rowId DESC");
    }

    /**
     * Reads every stored word with no filter or ordering and logs each one.
     */
    public List<String> getIndexedWordList(String queryString) {
        ShtLog.i(TAG, "getIndexedWordList");
        List<String> knownWordsList = new ArrayList<>();
        Cursor cursor = query(SearchContract.WordIndexEntry.CONTENT_URI, SearchContract.WordIndexEntry.sColumnsToDisplay
                , null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            ShtLog.i(TAG, "Cursor is not null: " + cursor.getCount());
            try {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    int indexIndexWord = cursor.getColumnIndex("wordvalue");
                    String word = cursor.getString(indexIndexWord);
                    ShtLog.i(TAG, String.format("Word %s", word));
                    knownWordsList.add(word);
                    cursor.moveToNext();
                }
            } finally {
                cursor.close();
            }
        } else if (cursor != null) {
            cursor.close();
        }
        return knownWordsList;
    }

    /**
     * Returns immediately; the work is queued on the single-thread executor. Rebuilds requested
     * back to back therefore run one after another and never overlap.
     */
    public void parseSearchXmlAndInsertToDB() {
        ShtLog.i(TAG, "parseSearchXmlAndInsertToTable start");
        executor.execute(() -> {
            Pair<HashMap<String, List<SearchItem>>, List<SearchItem>> data = SearchUtil.getXMLData(mContext);

            HashMap<String, List<SearchItem>> tagSearchItemHashMap = data.first;
            List<SearchItem> itemList = data.second;

            // The entry tags later refill the saved-tag table, which this task empties first.
            List<String> entryTagList = SearchUtil.getEntryTagList(Application.getContext());

            SearchProviderOperationHelper helper = SearchProviderOperationHelper.getInstance();

            HashSet<String> wordHashSet = new HashSet<>();
            for (SearchItem item : itemList) {
                // The class [^\P{P}\-] matches any punctuation except the hyphen. That punctuation
                // is stripped before lowercasing and splitting on spaces, so 'Noise-canceling,
                // Ambient' yields noise-canceling and ambient. getTitle and getSubtext must not be
                // null here.
                wordHashSet.addAll(Arrays.asList(item.getTitle().replaceAll("[^\\P{P}\\-]+", "").toLowerCase().split(" ")));
                wordHashSet.addAll(Arrays.asList(item.getSubtext().replaceAll("[^\\P{P}\\-]+", "").toLowerCase().split(" ")));
            }

            // All four tables are emptied before any insert, so old rows never mix with new ones.
            // Earlier saved suggestions are replaced by the entry tag list. A RemoteException
            // stops the sequence at that step and is only logged.
            try {
                helper.deleteAll();
                helper.deleteAllWordItems();
                helper.deleteAllTagItems();
                helper.deleteAllSavedTagItems();

                int id = helper.bulkInsert(itemList);
                int tagId = helper.bulkInsertTagItems(tagSearchItemHashMap);
                int wordId = helper.bulkInsertWordItems(wordHashSet);
                int entryTagId = helper.bulkIntersEntryTagItems(entryTagList);

                // Each logged number is the row count returned by bulkInsert, not a row id.
                ShtLog.i(TAG, "DB Result = id : " + id + " tagId : " + tagId + " wordId : " + wordId + " entryTagId : " + entryTagId);
            }
            catch (RemoteException e) {
                e.printStackTrace();
                ShtLog.e(TAG, "problem in inserting in db");
            }
        });
        ShtLog.i(TAG, "parseSearchXmlAndInsertToTable end");
    }

    /**
     * Builds a SettingsItem from the current row only and does not move the cursor; the caller
     * advances it.
     */
    private SettingsItem parseSearchItem(Cursor cursor, String tipsTitle, boolean isTermsQuery) {
        SettingsItem item = new SettingsItem();

        int indexTitle = cursor.getColumnIndex("title");
        String title = cursor.getString(indexTitle);
        item.setTitle(title);

        int indexSubText = cursor.getColumnIndex("subtext");
        String subText = cursor.getString(indexSubText);
        item.setSubtext(subText);

        // For terms queries, show the Tips and user manual menu as path
        if (isTermsQuery) {
            // The row's own path is ignored here, so every terms result shows this same menu path.
            String path = mContext.getString(R.string.card_menu_tips_and_user_manual);
            item.setPath(path);
        } else {
            int indexPath = cursor.getColumnIndex("path");
            String path = cursor.getString(indexPath);
            item.setPath(path);
        }

        int indexIcon = cursor.getColumnIndex("icon");
        String icon = cursor.getString(indexIcon);
        item.setIcon(icon);

        int indexFragment = cursor.getColumnIndex("fragment");
        String fragment = cursor.getString(indexFragment);
        item.setFragment(fragment);

        int indexDepth = cursor.getColumnIndex("depth");
        String depth = cursor.getString(indexDepth);
        item.setDepth(depth);

        // Menu Type
        int indexMenuType = cursor.getColumnIndex("menutype");
        // Read as int although bulkInsert stores the value from getMenuType. findCandidates
        // compares this number against its menuType argument.
        int menuType = cursor.getInt(indexMenuType);
        item.setMenuType(menuType);

        // State
        int indexState = cursor.getColumnIndex("state");
        int state = cursor.getInt(indexState);
        item.setState(state);

        // Menu Id
        int indexMenuId = cursor.getColumnIndex("menuid");
        int menuId = cursor.getInt(indexMenuId);
        item.setMenuId(menuId);

        // Click Id
        int indexClickId = cursor.getColumnIndex("clickid");
        String clickId = cursor.getString(indexClickId);
        // The caller passes this value to SearchUtil.checkItemIsValid to decide whether the row is
        // kept.
        item.setClickId(clickId);

        // Control state
        int indexControlState = cursor.getColumnIndex("controlstate");
        int controlState = cursor.getInt(indexControlState);
        item.setControlState(controlState);

        // Control attribute
        int indexCtrlAttr = cursor.getColumnIndex("ctrl");
        String ctrlAttr = cursor.getString(indexCtrlAttr);
        item.setCtrlAttr(ctrlAttr);

        // Valid bit
        int indexValid = cursor.getColumnIndex("valid");
        // Only the stored value 1 counts as valid; any other value gives false.
        int indexValidValue = cursor.getInt(indexValid);
        if (indexValidValue == 1) {
            item.setValid(true);
        } else {
            item.setValid(false);
        }

        ShtLog.i(TAG, "parseSearchItem() item: " + item.toString());
        return item;
    }

    /**
     * Counts every item across all tag lists. {a:[x,y], b:[z]} gives 3, which matches the rows
     * bulkInsertTagItems writes.
     */
    private int getMapSizeForCvsArray(HashMap<String, List<SearchItem>> tagSearchItemListMap) {
        int size = 0;

        for (String tagName : tagSearchItemListMap.keySet()) {
            for (int j = 0; j < tagSearchItemListMap.get(tagName).size(); j++) {
                size++;
            }
        }
        return size;
    }
}
