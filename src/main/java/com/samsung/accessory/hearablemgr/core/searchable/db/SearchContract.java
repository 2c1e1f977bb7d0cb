/*
 * Defines the shared names that the search provider and its database helper must agree on: one
 * authority, a base URI and, for each table, a content URI, a list MIME type, a single-row MIME
 * type, column names and an id-appending URI builder. Each nested entry class pairs one name from
 * Tables with its columns. SearchDatabaseHelper builds its CREATE statements from these same
 * constants, so a renamed column changes both the schema and the queries. Existing databases only
 * get a changed column string after their tables are dropped and re-created.
 */
package com.samsung.accessory.hearablemgr.core.searchable.db;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

// Contract of the search provider: authority, content URIs, MIME types, tables and columns
// used to index the searchable settings.
public final class SearchContract {
    /**
     * The provider must register this same authority. Every URI and MIME type below is derived
     * from it when the class loads, so changing it changes all of them.
     */
    public static final String CONTENT_AUTHORITY = "com.samsung.android.SM-R510.searchprovider";
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    // Table names of the search database.
    public interface Tables {
        /**
         * Each value is used both as the SQL table name and as the URI path segment, so the two
         * stay the same. Only saved_queries is a plain table; the other four are created as FTS4
         * virtual tables.
         */
        String TABLE_PREFS_INDEX = "prefs_index";
        String TABLE_SAVED_QUERIES = "saved_queries";
        String TABLE_WORD_INDEX = "word_table";
        String TABLE_TAG_INDEX = "tag_table";
        String TABLE_TAG_ENTRY_INDEX = "tag_entry_table";

    }

    /**
     * Entry for the main settings index. BaseColumns adds the _ID and _COUNT names, but the FTS4
     * table built from these columns declares no _id column.
     */
    public static final class IndexEntry implements BaseColumns {
        public static final Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(Tables.TABLE_PREFS_INDEX).build();

        /**
         * TagIndexEntry repeats these same thirteen strings, so both index tables share these
         * column names.
         */
        public static final String COLUMN_TITLE = "title";
        public static final String COLUMN_SUBTEXT = "subtext";
        public static final String COLUMN_PATH = "path";
        public static final String COLUMN_FRAGMENT = "fragment";
        public static final String COLUMN_DEPTH = "depth";
        public static final String COLUMN_VALID = "valid";
        public static final String COLUMN_MENUTYPE = "menutype";
        public static final String COLUMN_MENUID = "menuid";
        public static final String COLUMN_STATE = "state";
        public static final String COLUMN_ICON = "icon";
        public static final String COLUMN_CLICK = "clickid";
        public static final String COLUMN_CONTROL_STATE = "controlstate";
        public static final String COLUMN_CTRL_ATTR = "ctrl";

        /**
         * Multi-row type, for example vnd.android.cursor.dir/<authority>/prefs_index;
         * CONTENT_ITEM_TYPE below is the single-row vnd.android.cursor.item form.
         */
        public static final String CONTENT_ITEMS_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + Tables.TABLE_PREFS_INDEX;
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + Tables.TABLE_PREFS_INDEX;

        public static Uri buildUri(Long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

        /**
         * Holds every column of the entry except _ID. Being protected, it can be reached from
         * classes in this package.
         */
        protected static final String[] sColumnsToDisplay = new String[] {
                COLUMN_TITLE, COLUMN_SUBTEXT, COLUMN_PATH, COLUMN_ICON, COLUMN_FRAGMENT, COLUMN_DEPTH,
                COLUMN_VALID, COLUMN_MENUTYPE, COLUMN_MENUID, COLUMN_STATE, COLUMN_CLICK,
                COLUMN_CONTROL_STATE, COLUMN_CTRL_ATTR,
        };
    }

    /**
     * Entry for past search strings with a timestamp. Its table is the one kept when the index
     * tables are dropped.
     */
    public static final class SavedQueriesEntry implements BaseColumns {
        public static final Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(Tables.TABLE_SAVED_QUERIES).build();

        public static final String COLUMN_QUERY = "query";
        public static final String COLUMN_TIME_STAMP = "timestamp";

        public static final String CONTENT_ITEMS_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + Tables.TABLE_SAVED_QUERIES;
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + Tables.TABLE_SAVED_QUERIES;

        public static Uri buildUri(Long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

        protected static final String[] sColumnsToDisplay = new String[] {
                COLUMN_QUERY, COLUMN_TIME_STAMP,
        };
    }

    /**
     * Entry for a one-column word list holding only the word text.
     */
    public static final class WordIndexEntry implements BaseColumns {
        public static final Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(Tables.TABLE_WORD_INDEX).build();

        public static final String COLUMN_WORD_VALUE = "wordvalue";

        public static final String CONTENT_ITEMS_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + Tables.TABLE_WORD_INDEX;
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + Tables.TABLE_WORD_INDEX;

        public static Uri buildUri(Long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

        protected static final String[] sColumnsToDisplay = new String[] {
                COLUMN_WORD_VALUE,
        };
    }

    /**
     * Entry for the tag index: the IndexEntry columns plus a tag column, which the tag table
     * declares first.
     */
    public static final class TagIndexEntry implements BaseColumns {
        public static final Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(Tables.TABLE_TAG_INDEX).build();

        public static final String COLUMN_TITLE = "title";
        public static final String COLUMN_SUBTEXT = "subtext";
        public static final String COLUMN_PATH = "path";
        public static final String COLUMN_FRAGMENT = "fragment";
        public static final String COLUMN_DEPTH = "depth";
        public static final String COLUMN_VALID = "valid";
        public static final String COLUMN_MENUTYPE = "menutype";
        public static final String COLUMN_MENUID = "menuid";
        public static final String COLUMN_STATE = "state";
        public static final String COLUMN_ICON = "icon";
        public static final String COLUMN_CLICK = "clickid";
        public static final String COLUMN_CONTROL_STATE = "controlstate";
        public static final String COLUMN_CTRL_ATTR = "ctrl";
        /**
         * The column string is tagvalue, while SavedTagIndexEntry.COLUMN_TAG_NAME is tagname, so
         * the two constants share a Java name but address different columns.
         */
        public static final String COLUMN_TAG_NAME = "tagvalue";

        public static final String CONTENT_ITEMS_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + Tables.TABLE_TAG_INDEX;
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + Tables.TABLE_TAG_INDEX;

        public static Uri buildUri(Long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

        protected static final String[] sColumnsToDisplay = new String[] {
                COLUMN_TAG_NAME, COLUMN_TITLE, COLUMN_SUBTEXT, COLUMN_PATH, COLUMN_ICON, COLUMN_FRAGMENT,
                COLUMN_DEPTH, COLUMN_VALID, COLUMN_MENUTYPE, COLUMN_MENUID, COLUMN_STATE, COLUMN_CLICK,
                COLUMN_CONTROL_STATE, COLUMN_CTRL_ATTR,
        };
    }

    /**
     * Entry for a one-column list of tag names, stored in tag_entry_table.
     */
    public static final class SavedTagIndexEntry implements BaseColumns {
        public static final Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(Tables.TABLE_TAG_ENTRY_INDEX).build();

        public static final String COLUMN_TAG_NAME = "tagname";

        public static final String CONTENT_ITEMS_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + Tables.TABLE_TAG_ENTRY_INDEX;
        public static final String CONTENT_ITEM_TYPE =
                ContentResolver.CURSOR_ITEM_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + Tables.TABLE_TAG_ENTRY_INDEX;

        public static Uri buildUri(Long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

        protected static final String[] sColumnsToDisplay = new String[] {
                COLUMN_TAG_NAME
        };

    }
}
