package manager;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.searchable.db.SearchContract;
import com.samsung.accessory.hearablemgr.core.searchable.model.SearchItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import app.suggestions.SuggestionDetail;
import query.SearchQuery;

/**
 * Reads and fills the in-app search tables: the searchable entries, their words and their tags.
 */
public final class DeviceManager {
    private static final String TAG = "Zenith_SearchProviderOperationHelper";
    private static DeviceManager instance;

    public final Context context;
    public final ContentResolver contentResolver;

    private DeviceManager(Context context) {
        this.context = context;
        this.contentResolver = context.getContentResolver();
    }

    public static synchronized DeviceManager getInstance() {
        if (instance == null) {
            instance = new DeviceManager(Application.instance);
        }
        return instance;
    }

    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return contentResolver.delete(uri, selection, selectionArgs);
    }

    public int insertSuggestions(List<SuggestionDetail> suggestions) {
        ContentValues[] values = new ContentValues[suggestions.size()];
        for (int i = 0; i < suggestions.size(); i++) {
            values[i] = toValues(suggestions.get(i));
        }
        return contentResolver.bulkInsert(SearchContract.IndexEntry.CONTENT_URI, values);
    }

    public int insertTags(HashMap<String, List<SuggestionDetail>> tags) {
        ArrayList<ContentValues> values = new ArrayList<>();
        for (Map.Entry<String, List<SuggestionDetail>> entry : tags.entrySet()) {
            for (SuggestionDetail detail : entry.getValue()) {
                ContentValues value = toValues(detail);
                value.put(SearchContract.TagIndexEntry.COLUMN_TAG_NAME, entry.getKey());
                values.add(value);
            }
        }
        return contentResolver.bulkInsert(SearchContract.TagIndexEntry.CONTENT_URI, values.toArray(new ContentValues[0]));
    }

    // The columns of a search entry, from the fields AmbientVolumeLauncher.loadTags fills.
    private static ContentValues toValues(SuggestionDetail detail) {
        ContentValues value = new ContentValues();
        value.put(SearchContract.IndexEntry.COLUMN_TITLE, detail.title);
        value.put(SearchContract.IndexEntry.COLUMN_SUBTEXT, detail.subtitle);
        value.put(SearchContract.IndexEntry.COLUMN_PATH, detail.category);
        value.put(SearchContract.IndexEntry.COLUMN_DEPTH, detail.keyword);
        value.put(SearchContract.IndexEntry.COLUMN_FRAGMENT, detail.imageUrl);
        value.put(SearchContract.IndexEntry.COLUMN_VALID, detail.pinned);
        value.put(SearchContract.IndexEntry.COLUMN_MENUTYPE, detail.count);
        value.put(SearchContract.IndexEntry.COLUMN_MENUID, detail.hits);
        value.put(SearchContract.IndexEntry.COLUMN_STATE, detail.position);
        value.put(SearchContract.IndexEntry.COLUMN_CLICK, detail.link);
        value.put(SearchContract.IndexEntry.COLUMN_CONTROL_STATE, detail.priority);
        value.put(SearchContract.IndexEntry.COLUMN_CTRL_ATTR, detail.tag);
        return value;
    }

    /**
     * Every word the searchable entries are made of.
     */
    public HashSet<String> getUniqueWords() {
        HashSet<String> words = new HashSet<>();
        try (Cursor cursor = contentResolver.query(SearchContract.WordIndexEntry.CONTENT_URI,
                new String[]{SearchContract.WordIndexEntry.COLUMN_WORD_VALUE}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                words.add(cursor.getString(0));
            }
        } catch (Exception e) {
            Log.e(TAG, "getUniqueWords() : " + e);
        }
        return words;
    }

    /**
     * The valid entries of one menu type (0 app settings, 1 earbuds settings, 2 tips) whose title
     * or text holds the word.
     */
    public List<SearchItem> findCandidates(SearchQuery candidate, int menuType) {
        ArrayList<SearchItem> items = new ArrayList<>();
        String word = candidate == null ? "" : candidate.getQuery();
        String like = "%" + word + "%";
        String selection = "(" + SearchContract.IndexEntry.COLUMN_TITLE + " LIKE ? OR "
                + SearchContract.IndexEntry.COLUMN_SUBTEXT + " LIKE ?) AND "
                + SearchContract.IndexEntry.COLUMN_MENUTYPE + " = ? AND "
                + SearchContract.IndexEntry.COLUMN_VALID + " = 1";
        String[] args = {like, like, String.valueOf(menuType)};
        try (Cursor cursor = contentResolver.query(SearchContract.IndexEntry.CONTENT_URI, null, selection, args, null)) {
            while (cursor != null && cursor.moveToNext()) {
                SearchItem item = new SearchItem();
                item.title = string(cursor, SearchContract.IndexEntry.COLUMN_TITLE);
                item.subtext = string(cursor, SearchContract.IndexEntry.COLUMN_SUBTEXT);
                item.summary = item.subtext;
                item.path = string(cursor, SearchContract.IndexEntry.COLUMN_PATH);
                item.fragment = string(cursor, SearchContract.IndexEntry.COLUMN_FRAGMENT);
                item.className = item.fragment;
                item.depth = string(cursor, SearchContract.IndexEntry.COLUMN_DEPTH);
                item.icon = string(cursor, SearchContract.IndexEntry.COLUMN_ICON);
                item.imageName = item.icon;
                item.clickId = string(cursor, SearchContract.IndexEntry.COLUMN_CLICK);
                item.key = item.clickId;
                item.menuType = menuType;
                item.valid = true;
                items.add(item);
            }
        } catch (Exception e) {
            Log.e(TAG, "findCandidates() : " + e);
        }
        return items;
    }

    private static String string(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index < 0 ? null : cursor.getString(index);
    }
}
