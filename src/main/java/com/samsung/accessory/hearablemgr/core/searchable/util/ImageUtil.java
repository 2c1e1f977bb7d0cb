package com.samsung.accessory.hearablemgr.core.searchable.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

/**
 * Finds the drawable a search item names as its icon; null when there is no such drawable.
 */
public final class ImageUtil {

    private ImageUtil() {
    }

    public static Drawable getImageDrawable(Context context, String iconName) {
        if (TextUtils.isEmpty(iconName)) {
            return null;
        }
        int id = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
        return id == 0 ? null : context.getDrawable(id);
    }
}
