/*
 * Helpers for the settings search: they recognize an intent that came from search, press the view
 * a result points at, check for Auracast support, and turn the search XML's SearchItem entries
 * into SuggestionDetail objects. getSearchItems converts through a shared identity map, so an
 * entry listed both under a tag and in the full list becomes one SuggestionDetail.
 */
package launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SemSystemProperties;
import android.util.Pair;
import android.view.View;

import com.samsung.accessory.hearablemgr.core.searchable.model.SearchItem;
import com.samsung.accessory.hearablemgr.core.searchable.util.SearchUtil;
import com.samsung.android.bluetooth.SemLeBroadcastAssistant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import app.suggestions.SuggestionDetail;

/**
 * Opens a screen the way a search result asks for (the row with the result's click id is pressed
 * for the user to see), and reads the searchable entries for the settings search.
 */
public final class AmbientVolumeLauncher {
    public static final String TAG = "Zenith_AmbientVolumeLauncher";

    public static boolean isFromSearch(Intent intent) {
        return SearchUtil.isIntentDataForSearch(intent);
    }

    public static void launch(Activity activity, Intent intent) {
        String clickId = SearchUtil.getClickIdFromIntent(intent);
        if (clickId == null) {
            return;
        }
        // The click id is a resource entry name, looked up among the "id" resources of this app's
        // package. getIdentifier answers 0 when no such id exists, and then no view is looked up.
        int id = activity.getResources().getIdentifier(clickId, "id", activity.getPackageName());
        View view = id != 0 ? activity.findViewById(id) : null;
        SearchUtil.simulateButtonPress(view);
    }

    public static boolean isAuracastSupported() {
        // The system property is checked first, so the SDK check runs only when broadcast assist
        // is enabled; when the property is absent it reads as false.
        if (!SemSystemProperties.getBoolean("bluetooth.profile.bap.broadcast.assist.enabled", false)) {
            return false;
        }
        try {
            return SemLeBroadcastAssistant.isLeBroadcastAssistantSupported();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The search XML's entries as suggestions: first the entries of each tag, then all entries.
     */
    public static Pair<HashMap<String, List<SuggestionDetail>>, List<SuggestionDetail>> getSearchItems(Context context) {
        Pair<HashMap<String, List<SearchItem>>, List<SearchItem>> data = SearchUtil.getXMLData(context);
        // The map is keyed by object identity, not equals, so only the very same SearchItem
        // instance reuses its conversion; two equal but separate items become two details.
        Map<SearchItem, SuggestionDetail> converted = new IdentityHashMap<>();
        List<SuggestionDetail> items = new ArrayList<>();
        // The full list is converted first, so a tag list that holds the same instances then gets
        // the details already made.
        for (SearchItem item : data.second) {
            items.add(toSuggestion(item, converted));
        }
        HashMap<String, List<SuggestionDetail>> tags = new HashMap<>();
        for (Map.Entry<String, List<SearchItem>> entry : data.first.entrySet()) {
            List<SuggestionDetail> list = new ArrayList<>();
            for (SearchItem item : entry.getValue()) {
                list.add(toSuggestion(item, converted));
            }
            tags.put(entry.getKey(), list);
        }
        return new Pair<>(tags, items);
    }

    private static SuggestionDetail toSuggestion(SearchItem item, Map<SearchItem, SuggestionDetail> converted) {
        SuggestionDetail detail = converted.get(item);
        if (detail != null) {
            return detail;
        }
        detail = new SuggestionDetail();
        detail.title = item.getTitle();
        detail.subtitle = item.getSubtext();
        // The subtext fills both subtitle and description.
        detail.description = item.getSubtext();
        detail.category = item.getPath();
        detail.imageUrl = item.getFragment();
        detail.link = item.getClickId();
        detail.keyword = item.getDepth();
        detail.pinned = item.isValid();
        detail.count = item.getMenuType();
        detail.hits = item.getMenuId();
        detail.position = item.getState();
        detail.priority = item.getControlState();
        detail.tag = item.getCtrlAttr();
        converted.put(item, detail);
        return detail;
    }
}
