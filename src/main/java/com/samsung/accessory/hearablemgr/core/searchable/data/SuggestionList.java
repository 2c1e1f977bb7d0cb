package com.samsung.accessory.hearablemgr.core.searchable.data;

import android.content.Context;

import com.samsung.accessory.hearablemgr.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The suggestion tags the search screen offers on entry, in the current locale.
 */
public class SuggestionList {

    public static List<String> get(Context context) {
        List<String> tags = new ArrayList<>();
        tags.add(context.getString(R.string.search_tag_sound));
        tags.add(context.getString(R.string.search_tag_call));
        tags.add(context.getString(R.string.search_tag_earbudstouch));
        tags.add(context.getString(R.string.search_tag_connectivity));
        tags.add(context.getString(R.string.search_tag_wearingcomfort));
        return tags;
    }
}
