/*
 * Creates, drops and rebuilds the SQLite database behind the search index, which is kept under the
 * app cache directory. getInstance hands out one shared instance. On first creation, onCreate
 * builds all five tables and then asks SearchProviderOperationHelper to fill them, while onUpgrade
 * drops the four FTS4 index tables and runs onCreate again. reconstruct does the same drop and
 * create without the fill. saved_queries is never dropped here, so saved searches survive upgrades
 * and rebuilds.
 */
package com.samsung.accessory.hearablemgr.core.searchable.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.samsung.accessory.hearablemgr.core.searchable.db.SearchContract.IndexEntry;
import com.samsung.accessory.hearablemgr.core.searchable.db.SearchContract.SavedQueriesEntry;
import com.samsung.accessory.hearablemgr.core.searchable.db.SearchContract.SavedTagIndexEntry;
import com.samsung.accessory.hearablemgr.core.searchable.db.SearchContract.Tables;
import com.samsung.accessory.hearablemgr.core.searchable.db.SearchContract.TagIndexEntry;
import com.samsung.accessory.hearablemgr.core.searchable.db.SearchContract.WordIndexEntry;
import com.samsung.sht.log.ShtLog;

import java.io.File;

// Helper which allow us to easily manipulate the database,  both retrieving and storing the data
public class SearchDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Kept for the life of the singleton; onCreate passes it on to startDBInsertIntentService.
     */
    private Context mContext;
    private static final String DATABASE_NAME = "galteto_search.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on an existing database, which rebuilds
     * every index table.
     */
    private static int DATABASE_VERSION = 1;
    private static SearchDatabaseHelper sSingleton = null;

    private static final String TAG = "Zenith_SearchDatabaseHelper";
    /**
     * FTS4 stores every column as text and supports MATCH queries; with no _id declared, rows are
     * addressed by the implicit rowid or docid. There is no IF NOT EXISTS, so this statement fails
     * if the table already exists, which is why dropTables must run before it.
     */
    private static final String CREATE_INDEX_TABLE = "CREATE VIRTUAL TABLE " + Tables.TABLE_PREFS_INDEX
            + " USING fts4("
            + IndexEntry.COLUMN_TITLE + ", "
            + IndexEntry.COLUMN_SUBTEXT + ", "
            + IndexEntry.COLUMN_PATH + ", "
            + IndexEntry.COLUMN_FRAGMENT + ", "
            + IndexEntry.COLUMN_DEPTH + ", "
            + IndexEntry.COLUMN_VALID + ", "
            + IndexEntry.COLUMN_MENUTYPE + ", "
            + IndexEntry.COLUMN_MENUID + ", "
            + IndexEntry.COLUMN_STATE + ", "
            + IndexEntry.COLUMN_ICON + ", "
            + IndexEntry.COLUMN_CLICK + ", "
            + IndexEntry.COLUMN_CONTROL_STATE + ", "
            + IndexEntry.COLUMN_CTRL_ATTR
            + ")";

    /**
     * A plain table with IF NOT EXISTS, so bootstrapDB can run again after dropTables without
     * failing on this kept table. SQLite does not enforce the VARCHAR(64) length.
     */
    private static final String CREATE_SAVED_QUERIES_TABLE = "CREATE TABLE IF NOT EXISTS " + Tables.TABLE_SAVED_QUERIES
            + "(" + SavedQueriesEntry.COLUMN_QUERY + " VARCHAR(64) NOT NULL, " +
            SavedQueriesEntry.COLUMN_TIME_STAMP + " INTEGER)";

    private static final String CREATE_WORD_INDEX_TABLE = "CREATE VIRTUAL TABLE " + Tables.TABLE_WORD_INDEX
            + " USING fts4("
            + WordIndexEntry.COLUMN_WORD_VALUE
            + ")";

    private static final String CREATE_TAG_INDEX_TABLE = "CREATE VIRTUAL TABLE " + Tables.TABLE_TAG_INDEX
            + " USING fts4("
            + TagIndexEntry.COLUMN_TAG_NAME + ", "
            + TagIndexEntry.COLUMN_TITLE + ", "
            + TagIndexEntry.COLUMN_SUBTEXT + ", "
            + TagIndexEntry.COLUMN_PATH + ", "
            + TagIndexEntry.COLUMN_FRAGMENT + ", "
            + TagIndexEntry.COLUMN_DEPTH + ", "
            + TagIndexEntry.COLUMN_VALID + ", "
            + TagIndexEntry.COLUMN_MENUTYPE + ", "
            + TagIndexEntry.COLUMN_MENUID + ", "
            + TagIndexEntry.COLUMN_STATE + ", "
            + TagIndexEntry.COLUMN_ICON + ", "
            + TagIndexEntry.COLUMN_CLICK + ", "
            + TagIndexEntry.COLUMN_CONTROL_STATE + ", "
            + TagIndexEntry.COLUMN_CTRL_ATTR
            + ")";

    private static final String CREATE_SAVED_TAG_TABLE = "CREATE VIRTUAL TABLE " + Tables.TABLE_TAG_ENTRY_INDEX
            + " USING fts4("
            + SavedTagIndexEntry.COLUMN_TAG_NAME
            + ")";

    public SearchDatabaseHelper(Context context) {

        // The database file sits in the cache directory, which the system may clear when storage
        // runs low; the next open then finds no file, and onCreate rebuilds and refills
        // everything.
        super(context, context.getCacheDir() + File.separator + DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
        ShtLog.i(TAG, "SearchDatabaseHelper " + DATABASE_NAME + " " + DATABASE_VERSION);
    }

    /**
     * Lazily creates the one instance under the class lock. Only the first caller's context is
     * kept, and the static field holds it for the life of the process.
     */
    public static synchronized SearchDatabaseHelper getInstance(Context context) {
        if (null == sSingleton) {
            sSingleton = new SearchDatabaseHelper(context);
        }
        return sSingleton;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        ShtLog.i(TAG, "onCreate");
        // The tables must exist before the insert step below writes into them.
        bootstrapDB(db);
        ShtLog.i(TAG, "bootstrapDB");
        //Perform the table insert of the SearchIndexProvider.
        startDBInsertIntentService(mContext);
        ShtLog.i(TAG, "startDBInsertIntentService");
    }

    /**
     * Ignores the old and new version numbers: any version change drops the index tables and
     * reruns onCreate, which re-creates them and starts the fill again.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        ShtLog.i(TAG, "onUpgrade");
        if (null != db) {
            dropTables(db);
            // re-create database
            onCreate(db);
        } else {
            ShtLog.e(TAG, "onUpgrade db is null");
        }
    }

    /**
     * Empties the index by re-creating its tables. Unlike onUpgrade it does not start the insert
     * step, so the caller must refill the tables, and saved_queries keeps its rows.
     */
    public void reconstruct(SQLiteDatabase database) {
        ShtLog.i(TAG, "reconstruct");
        if (null != database) {
            dropTables(database);
            bootstrapDB(database);
        } else {
            ShtLog.i(TAG, "reconstruct db is null");
        }
    }

    private void dropTables(SQLiteDatabase db) {
        ShtLog.i(TAG, "dropTables");
        if (null != db) {
            // Drop older tables if existed; saved queries are kept
            db.execSQL("DROP TABLE IF EXISTS " + Tables.TABLE_PREFS_INDEX);
            db.execSQL("DROP TABLE IF EXISTS " + Tables.TABLE_WORD_INDEX);
            db.execSQL("DROP TABLE IF EXISTS " + Tables.TABLE_TAG_INDEX);
            db.execSQL("DROP TABLE IF EXISTS " + Tables.TABLE_TAG_ENTRY_INDEX);
        } else {
            ShtLog.e(TAG, "dropTables db is null");
        }
    }

    private void bootstrapDB(SQLiteDatabase db) {
        if (null != db) {
            ShtLog.i(TAG, "CREATE_INDEX_TABLE");
            db.execSQL(CREATE_INDEX_TABLE);
            ShtLog.i(TAG, "CREATE_SAVED_QUERIES_TABLE");
            db.execSQL(CREATE_SAVED_QUERIES_TABLE);
            ShtLog.i(TAG, "CREATE_WORD_INDEX_TABLE");
            db.execSQL(CREATE_WORD_INDEX_TABLE);
            ShtLog.i(TAG, "CREATE_TAG_INDEX_TABLE");
            db.execSQL(CREATE_TAG_INDEX_TABLE);
            ShtLog.i(TAG, "CREATE_SAVED_TAG_TABLE");
            db.execSQL(CREATE_SAVED_TAG_TABLE);
        } else {
            ShtLog.e(TAG, "bootstrapDB db is null");
        }
        ShtLog.i(TAG, "Bootstrapped database");
    }

    /**
     * Gets the SearchProviderOperationHelper singleton and calls parseSearchXmlAndInsertToDB on it
     * to fill the new tables; the context argument takes no part in the call.
     */
    void startDBInsertIntentService(Context context) {
        SearchProviderOperationHelper mProviderOpHelper = SearchProviderOperationHelper.getInstance();
        mProviderOpHelper.parseSearchXmlAndInsertToDB();
    }

}
