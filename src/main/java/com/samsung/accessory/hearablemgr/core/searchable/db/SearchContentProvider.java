/*
 * Exposes five SQLite tables held by SearchDatabaseHelper through the Android ContentProvider
 * interface, mapping each request URI to a table name and to either a whole-table or a single-row
 * operation. The static UriMatcher gives every table a code ending in 00 for its table path and
 * one ending in 01 for the path with a trailing numeric id. Each public override switches on that
 * code and either hands the work to a helper or runs it inline. Single-row paths add an _id clause
 * via buildIdSelection, while update also rewrites the caller's selection through
 * buildMultiSelection. onCreate must run first, since it sets the context and dbHelper fields that
 * every other method reads; successful writes notify observers on the request URI, and query
 * registers its cursor for those notifications.
 */
package com.samsung.accessory.hearablemgr.core.searchable.db;

import strings.StringUtil;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.sht.log.ShtLog;

import text.LogUtil;

import com.samsung.accessory.hearablemgr.core.searchable.db.SearchContract.IndexEntry;
import com.samsung.accessory.hearablemgr.core.searchable.db.SearchContract.SavedQueriesEntry;
import com.samsung.accessory.hearablemgr.core.searchable.db.SearchContract.SavedTagIndexEntry;
import com.samsung.accessory.hearablemgr.core.searchable.db.SearchContract.TagIndexEntry;
import com.samsung.accessory.hearablemgr.core.searchable.db.SearchContract.WordIndexEntry;

public class SearchContentProvider extends ContentProvider {
    /**
     * Set in onCreate and used to reach the ContentResolver for change notifications; null until
     * onCreate has run.
     */
    public Context context;
    /**
     * Created in onCreate; every read and write in this class opens its database through this
     * helper.
     */
    public SearchDatabaseHelper dbHelper;
    /**
     * Built once in the static block and shared by all instances; every override looks up the
     * request URI here before choosing a table.
     */
    public static final UriMatcher uriMatcher;

    static {
        // The -1 passed here is the code for the root, and UriMatcher also returns -1 for any URI
        // that matches nothing, which sends it to each switch's default branch.
        UriMatcher matcher = new UriMatcher(-1);
        uriMatcher = matcher;
        // Codes pair up per table: the hundreds digit picks the table (1 prefs_index, 2
        // saved_queries, 3 tag_table, 4 word_table, 5 tag_entry_table), and a last digit of 1
        // marks the '#' form, whose trailing number is read later with ContentUris.parseId.
        matcher.addURI("com.samsung.android.SM-R510.searchprovider", "prefs_index", 100);
        matcher.addURI("com.samsung.android.SM-R510.searchprovider", "prefs_index/#", 101);
        matcher.addURI("com.samsung.android.SM-R510.searchprovider", "saved_queries", 200);
        matcher.addURI("com.samsung.android.SM-R510.searchprovider", "saved_queries/#", 201);
        matcher.addURI("com.samsung.android.SM-R510.searchprovider", "tag_table", 300);
        matcher.addURI("com.samsung.android.SM-R510.searchprovider", "tag_table/#", 301);
        matcher.addURI("com.samsung.android.SM-R510.searchprovider", "word_table", 400);
        matcher.addURI("com.samsung.android.SM-R510.searchprovider", "word_table/#", 401);
        matcher.addURI("com.samsung.android.SM-R510.searchprovider", "tag_entry_table", 500);
        matcher.addURI("com.samsung.android.SM-R510.searchprovider", "tag_entry_table/#", 501);
    }

    /**
     * Deletes the single row named by the URI's trailing id, narrowed further by any caller
     * selection. Returns the row count from SQLiteDatabase.delete, or -1 if the id cannot be
     * parsed or the database call throws.
     */
    public final int deleteItem(Uri uri, String table, String selection, String[] selectionArgs) {
        try {
            return this.dbHelper.getWritableDatabase().delete(table, buildIdSelection(selection, ContentUris.parseId(uri)), selectionArgs);
        } catch (Exception e) {
            ShtLog.e("Zenith_SearchContentProvider", "Exception deleteItem e: " + e.getMessage());
            return -1;
        }
    }

    /**
     * Deletes across the whole table using the caller's selection unchanged, so a null selection
     * removes every row, as SQLiteDatabase.delete does. Any exception is logged and reported as -1
     * rather than rethrown.
     */
    public final int deleteItems(String table, String selection, String[] selectionArgs) {
        try {
            return this.dbHelper.getWritableDatabase().delete(table, selection, selectionArgs);
        } catch (Exception e) {
            ShtLog.e("Zenith_SearchContentProvider", "Exception deleteItems e: " + e.getMessage());
            return -1;
        }
    }

    /**
     * Supports only prefs_index, tag_table, word_table and tag_entry_table; the saved_queries
     * codes 200 and 201 fall to the default branch and throw. The caller's selection is not used
     * as a WHERE clause but as a column name: buildMultiSelection turns it into one 'column = ?'
     * test per selection argument, ORed together.
     */
    @Override // android.content.ContentProvider
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count;
        switch (uriMatcher.match(uri)) {
            case 100:
            case 300:
            case 400:
            case 500:
                // With selection 'tag' and args {a, b}, multiSelection becomes 'tag = ?  OR  tag =
                // ?'. If either input is null, multiSelection is null and the update applies to
                // every row of the table.
                String multiSelection = buildMultiSelection(selection, selectionArgs);
                count = -1;
                try {
                    // The URI is matched a second time here to pick the table; the outer case
                    // labels already limit it to the four table codes, so one of these branches
                    // always assigns count.
                    int match = uriMatcher.match(uri);
                    if (match == 100) {
                        count = this.dbHelper.getWritableDatabase().update("prefs_index", values, multiSelection, selectionArgs);
                    } else if (match == 300) {
                        count = this.dbHelper.getWritableDatabase().update("tag_table", values, multiSelection, selectionArgs);
                    } else if (match == 400) {
                        count = this.dbHelper.getWritableDatabase().update("word_table", values, multiSelection, selectionArgs);
                    } else if (match == 500) {
                        count = this.dbHelper.getWritableDatabase().update("tag_entry_table", values, multiSelection, selectionArgs);
                    }
                    // Both the success path and the catch path break out of the switch, so control
                    // never falls into the single-row cases below; after an exception count stays
                    // -1.
                    break;
                } catch (Exception e) {
                    ShtLog.e("Zenith_SearchContentProvider", "Exception updateItems e: " + e.getMessage());
                    break;
                }
            case 101:
            case 301:
            case 401:
            case 501:
                // The OR clause built from the selection is then passed to buildIdSelection, which
                // wraps it in parentheses and adds the _id test, so only the row named by the URI
                // can change.
                String itemSelection = buildMultiSelection(selection, selectionArgs);
                try {
                    int match = uriMatcher.match(uri);
                    if (match == 101) {
                        count = this.dbHelper.getWritableDatabase().update("prefs_index", values, buildIdSelection(itemSelection, ContentUris.parseId(uri)), selectionArgs);
                    } else if (match == 301) {
                        count = this.dbHelper.getWritableDatabase().update("tag_table", values, buildIdSelection(itemSelection, ContentUris.parseId(uri)), selectionArgs);
                    } else if (match == 401) {
                        count = this.dbHelper.getWritableDatabase().update("word_table", values, buildIdSelection(itemSelection, ContentUris.parseId(uri)), selectionArgs);
                    } else if (match != 501) {
                        count = -1;
                    } else {
                        count = this.dbHelper.getWritableDatabase().update("tag_entry_table", values, buildIdSelection(itemSelection, ContentUris.parseId(uri)), selectionArgs);
                    }
                } catch (Exception e) {
                    ShtLog.e("Zenith_SearchContentProvider", "Exception updateItem e: " + e.getMessage());
                    count = -1;
                    break;
                }
                break;
            default:
                throw new UnsupportedOperationException();
        }
        // Observers are told only when rows actually changed; a count of 0 or the -1 error value
        // sends no notification.
        if (count > 0) {
            this.context.getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    /**
     * Inserts the whole array in one transaction and returns how many inserts produced a row id
     * other than -1; a row rejected by insert is skipped without aborting the batch. saved_queries
     * is not handled here and, like any unknown URI, throws inside the try, which is caught and
     * turned into a return value of 0.
     */
    @Override // android.content.ContentProvider
    public final int bulkInsert(Uri uri, ContentValues[] valuesArray) {
        int count = 0;
        try {
            switch (uriMatcher.match(uri)) {
                case 100: {
                    SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
                    // If an insert throws, setTransactionSuccessful is skipped and the
                    // endTransaction in the finally rolls back rows already inserted, so the 0
                    // returned by the outer catch leaves no partial batch behind.
                    writableDatabase.beginTransaction();
                    try {
                        for (ContentValues values : valuesArray) {
                            if (writableDatabase.insert("prefs_index", null, values) != -1) {
                                count++;
                            }
                        }
                        writableDatabase.setTransactionSuccessful();
                    } finally {
                        writableDatabase.endTransaction();
                    }
                    break;
                }
                case 300: {
                    SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
                    writableDatabase.beginTransaction();
                    try {
                        for (ContentValues values : valuesArray) {
                            if (writableDatabase.insert("tag_table", null, values) != -1) {
                                count++;
                            }
                        }
                        writableDatabase.setTransactionSuccessful();
                    } finally {
                        writableDatabase.endTransaction();
                    }
                    break;
                }
                case 400: {
                    SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
                    writableDatabase.beginTransaction();
                    try {
                        for (ContentValues values : valuesArray) {
                            if (writableDatabase.insert("word_table", null, values) != -1) {
                                count++;
                            }
                        }
                        writableDatabase.setTransactionSuccessful();
                    } finally {
                        writableDatabase.endTransaction();
                    }
                    break;
                }
                case 500: {
                    SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
                    writableDatabase.beginTransaction();
                    try {
                        for (ContentValues values : valuesArray) {
                            if (writableDatabase.insert("tag_entry_table", null, values) != -1) {
                                count++;
                            }
                        }
                        writableDatabase.setTransactionSuccessful();
                    } finally {
                        writableDatabase.endTransaction();
                    }
                    break;
                }
                default:
                    throw new UnsupportedOperationException();
            }
            // One notification covers the whole batch and is sent only when at least one row went
            // in.
            if (count > 0) {
                this.context.getContentResolver().notifyChange(uri, null);
            }
            return count;
        } catch (Exception e) {
            ShtLog.e("Zenith_SearchContentProvider", "Exception e: " + e.getMessage());
            return 0;
        }
    }

    // Restricts the given selection (if any) to the row with the given _id.
    public static String buildIdSelection(String selection, long id) {
        // For an empty or null selection, id 7 gives just "_id = '7'". Otherwise the selection is
        // wrapped in parentheses, and that text plus " AND " is passed to StringUtil.concat to
        // form the prefix, which keeps any ORs inside the parentheses.
        String prefix = "";
        if (!TextUtils.isEmpty(selection)) {
            prefix = StringUtil.concat("(" + selection + ")", " AND ");
        }
        // The id is written into the SQL text as a quoted literal instead of a '?' placeholder, so
        // selectionArgs still line up only with the placeholders in the caller's selection.
        return prefix + "_id" + " = '" + id + '\'';
    }

    // Builds "column = ?  OR  column = ? ..." with one placeholder per selection argument.
    public static String buildMultiSelection(String column, String[] selectionArgs) {
        // A null column or null args gives null, which SQLite update, delete and query all treat
        // as having no WHERE clause.
        if (column == null || selectionArgs == null) {
            return null;
        }
        StringBuffer stringBuffer = new StringBuffer();
        // The loop adds length - 1 ORed tests and the append after it adds the last one: args {x,
        // y, z} on column c give 'c = ?  OR  c = ?  OR  c = ?'. An empty array still yields a
        // single 'c = ?'.
        for (int i = 0; i < selectionArgs.length - 1; i++) {
            stringBuffer.append(column.concat(" = ?  OR  "));
        }
        stringBuffer.append(column.concat(" = ?"));
        // Logs the built clause at info level, then logs each argument as its own line.
        ShtLog.i("Zenith_SearchContentProvider", "selection = " + ((Object) stringBuffer) + " selectionArgs = ");
        for (String arg : selectionArgs) {
            ShtLog.i("Zenith_SearchContentProvider", arg + " ");
        }
        return stringBuffer.toString();
    }

    /**
     * Sends each table code to deleteItems and each row code to deleteItem, covering all five
     * tables; database errors come back as -1 rather than as an exception, and only unknown URIs
     * throw.
     */
    @Override // android.content.ContentProvider
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        int count;
        switch (uriMatcher.match(uri)) {
            case 100:
                count = deleteItems("prefs_index", selection, selectionArgs);
                break;
            case 101:
                count = deleteItem(uri, "prefs_index", selection, selectionArgs);
                break;
            case 200:
                count = deleteItems("saved_queries", selection, selectionArgs);
                break;
            case 201:
                count = deleteItem(uri, "saved_queries", selection, selectionArgs);
                break;
            case 300:
                count = deleteItems("tag_table", selection, selectionArgs);
                break;
            case 301:
                count = deleteItem(uri, "tag_table", selection, selectionArgs);
                break;
            case 400:
                count = deleteItems("word_table", selection, selectionArgs);
                break;
            case 401:
                count = deleteItem(uri, "word_table", selection, selectionArgs);
                break;
            case 500:
                count = deleteItems("tag_entry_table", selection, selectionArgs);
                break;
            case 501:
                count = deleteItem(uri, "tag_entry_table", selection, selectionArgs);
                break;
            default:
                throw new UnsupportedOperationException();
        }
        // A null selection notifies even when count is 0 or -1, while a non-null selection
        // notifies only when rows were actually removed.
        if (selection == null || count > 0) {
            this.context.getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    /**
     * Reads the row named by the URI's trailing id, within the caller's selection, from the
     * readable database. Returns null if parsing or the query throws, and query passes that null
     * on to its caller.
     */
    public final Cursor queryItem(Uri uri, String table, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            return this.dbHelper.getReadableDatabase().query(table, projection, buildIdSelection(selection, ContentUris.parseId(uri)), selectionArgs, null, null, sortOrder);
        } catch (Exception e) {
            ShtLog.e("Zenith_SearchContentProvider", "Exception queryItem e: " + e.getMessage());
            return null;
        }
    }

    /**
     * Queries the whole table with the caller's selection as given and no grouping or having
     * clauses; returns null on any exception.
     */
    public final Cursor queryItems(String table, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        try {
            return this.dbHelper.getReadableDatabase().query(table, projection, selection, selectionArgs, null, null, sortOrder);
        } catch (Exception e) {
            ShtLog.e("Zenith_SearchContentProvider", "Exception queryItems e: " + e.getMessage());
            return null;
        }
    }

    /**
     * Returns the dir MIME type for table paths and the item type for id paths, each built from
     * the authority and the table name; unknown URIs throw instead of returning null.
     */
    @Override // android.content.ContentProvider
    public final String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {
            case 100:
                return "vnd.android.cursor.dir/com.samsung.android.SM-R510.searchprovider/prefs_index";
            case 101:
                return "vnd.android.cursor.item/com.samsung.android.SM-R510.searchprovider/prefs_index";
            case 200:
                return "vnd.android.cursor.dir/com.samsung.android.SM-R510.searchprovider/saved_queries";
            case 201:
                return "vnd.android.cursor.item/com.samsung.android.SM-R510.searchprovider/saved_queries";
            case 300:
                return "vnd.android.cursor.dir/com.samsung.android.SM-R510.searchprovider/tag_table";
            case 301:
                return "vnd.android.cursor.item/com.samsung.android.SM-R510.searchprovider/tag_table";
            case 400:
                return "vnd.android.cursor.dir/com.samsung.android.SM-R510.searchprovider/word_table";
            case 401:
                return "vnd.android.cursor.item/com.samsung.android.SM-R510.searchprovider/word_table";
            case 500:
                return "vnd.android.cursor.dir/com.samsung.android.SM-R510.searchprovider/tag_entry_table";
            case 501:
                return "vnd.android.cursor.item/com.samsung.android.SM-R510.searchprovider/tag_entry_table";
            default:
                throw new UnsupportedOperationException(LogUtil.concat(uri, "Unknown uri: "));
        }
    }

    /**
     * Handles only table paths; an id path such as prefs_index/5 matches code 101, which this
     * switch does not list, so it throws as an unknown URI. A row id of 0 or less, including
     * insert's -1 failure value, raises SQLException instead of returning null.
     */
    @Override // android.content.ContentProvider
    public final Uri insert(Uri uri, ContentValues values) {
        Uri rowUri;
        switch (uriMatcher.match(uri)) {
            case 100:
                long prefsRowId = this.dbHelper.getWritableDatabase().insert("prefs_index", null, values);
                if (prefsRowId > 0) {
                    // The returned URI comes from the contract's CONTENT_URI for the table, not
                    // from the request URI, so row 12 yields that CONTENT_URI with /12 appended.
                    rowUri = ContentUris.withAppendedId(IndexEntry.CONTENT_URI, prefsRowId);
                    break;
                } else {
                    throw new SQLException(LogUtil.concat(uri, "Failed to insert row into "));
                }
            case 200:
                long savedQueryRowId = this.dbHelper.getWritableDatabase().insert("saved_queries", null, values);
                if (savedQueryRowId > 0) {
                    rowUri = ContentUris.withAppendedId(SavedQueriesEntry.CONTENT_URI, savedQueryRowId);
                    break;
                } else {
                    throw new SQLException(LogUtil.concat(uri, "Failed to insert row into "));
                }
            case 300:
                long tagRowId = this.dbHelper.getWritableDatabase().insert("tag_table", null, values);
                if (tagRowId > 0) {
                    rowUri = ContentUris.withAppendedId(TagIndexEntry.CONTENT_URI, tagRowId);
                    break;
                } else {
                    throw new SQLException(LogUtil.concat(uri, "Failed to insert row into "));
                }
            case 400:
                long wordRowId = this.dbHelper.getWritableDatabase().insert("word_table", null, values);
                if (wordRowId > 0) {
                    rowUri = ContentUris.withAppendedId(WordIndexEntry.CONTENT_URI, wordRowId);
                    break;
                } else {
                    throw new SQLException(LogUtil.concat(uri, "Failed to insert row into "));
                }
            case 500:
                long tagEntryRowId = this.dbHelper.getWritableDatabase().insert("tag_entry_table", null, values);
                if (tagEntryRowId > 0) {
                    // tag_entry_table rows are addressed through SavedTagIndexEntry.CONTENT_URI.
                    rowUri = ContentUris.withAppendedId(SavedTagIndexEntry.CONTENT_URI, tagEntryRowId);
                    break;
                } else {
                    throw new SQLException(LogUtil.concat(uri, "Failed to insert row into "));
                }
            default:
                throw new UnsupportedOperationException(LogUtil.concat(uri, "Unknown uri: "));
        }
        // Reached only after a successful insert, since each failure branch throws. The
        // notification goes to the request URI, not to the new row's URI.
        this.context.getContentResolver().notifyChange(uri, null);
        return rowUri;
    }

    /**
     * Captures the context and builds the database helper before any request uses them, and
     * returns true to report that the provider started.
     */
    @Override // android.content.ContentProvider
    public final boolean onCreate() {
        ShtLog.i("Zenith_SearchContentProvider", "onCreate");
        this.context = getContext();
        this.dbHelper = new SearchDatabaseHelper(this.context);
        return true;
    }

    /**
     * Sends all ten codes to queryItems or queryItem, using the same code-to-table mapping as
     * delete.
     */
    @Override // android.content.ContentProvider
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor;
        switch (uriMatcher.match(uri)) {
            case 100:
                cursor = queryItems("prefs_index", projection, selection, selectionArgs, sortOrder);
                break;
            case 101:
                cursor = queryItem(uri, "prefs_index", projection, selection, selectionArgs, sortOrder);
                break;
            case 200:
                cursor = queryItems("saved_queries", projection, selection, selectionArgs, sortOrder);
                break;
            case 201:
                cursor = queryItem(uri, "saved_queries", projection, selection, selectionArgs, sortOrder);
                break;
            case 300:
                cursor = queryItems("tag_table", projection, selection, selectionArgs, sortOrder);
                break;
            case 301:
                cursor = queryItem(uri, "tag_table", projection, selection, selectionArgs, sortOrder);
                break;
            case 400:
                cursor = queryItems("word_table", projection, selection, selectionArgs, sortOrder);
                break;
            case 401:
                cursor = queryItem(uri, "word_table", projection, selection, selectionArgs, sortOrder);
                break;
            case 500:
                cursor = queryItems("tag_entry_table", projection, selection, selectionArgs, sortOrder);
                break;
            case 501:
                cursor = queryItem(uri, "tag_entry_table", projection, selection, selectionArgs, sortOrder);
                break;
            default:
                throw new UnsupportedOperationException(LogUtil.concat(uri, "Unknown uri: "));
        }
        // queryItem and queryItems return null on failure, so the notification URI is set only on
        // a real cursor, which can then be refreshed by the notifyChange calls that the write
        // methods make.
        if (cursor != null) {
            cursor.setNotificationUri(this.context.getContentResolver(), uri);
        }
        return cursor;
    }
}
