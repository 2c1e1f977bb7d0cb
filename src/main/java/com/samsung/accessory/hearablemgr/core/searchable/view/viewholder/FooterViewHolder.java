/*
 * Binds the expand/collapse footer row of the search results list. The list-binding updateStatus
 * is left empty. The caller passes the expanded flag to the Context overload instead, which swaps
 * the arrow drawable, sets the matching accessibility description on the parent layout and tints
 * the arrow.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.sht.log.ShtLog;
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchViewsHelperInterface;
import com.samsung.accessory.hearablemgr.core.searchable.view.SettingsItem;

public class FooterViewHolder extends SettingItemViewHolder {

    private static final String TAG = "Zenith_FooterViewHolder";
    public final RelativeLayout parentLayout;
    // Shows the up or down arrow depending on the expanded state
    public final ImageView arrowImage;

    public FooterViewHolder(View itemView) {
        super(itemView);
        ShtLog.i(TAG, "FooterViewHolder Creation");
        parentLayout = itemView.findViewById(R.id.apps_item_footer_parent);
        arrowImage = itemView.findViewById(R.id.arrow_image);
    }

    @Override
    public void updateStatus(SettingsItem item, String query, SearchViewsHelperInterface search_view_helper) {
        // No code segment, as this does not have any data to bind
    }

    /**
     * Sets expanded or collapsed icon state and content description<p>
     * And also Foreground Color
     */
    public void updateStatus(Context context, boolean isExpanded) {
        // While expanded the row uses the up arrow and the collapse description; while collapsed
        // it uses the down arrow and the expand description.
        if (isExpanded) {
            arrowImage.setImageDrawable(context.getDrawable(R.drawable.up));
            parentLayout.setContentDescription(context.getResources().getString(R.string.search_collapse_settings_search_desc));
        } else {
            arrowImage.setImageDrawable(context.getDrawable(R.drawable.down));
            parentLayout.setContentDescription(context.getResources().getString(R.string.search_expand_settings_search_desc));
        }
        // The tint is applied after either branch, so both arrows get the same color. MULTIPLY
        // multiplies the drawable's pixels by the color, so transparent areas stay transparent.
        arrowImage.setColorFilter(ContextCompat.getColor(context, R.color.search_header_color), android.graphics.PorterDuff.Mode.MULTIPLY);
    }
}
