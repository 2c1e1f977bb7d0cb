/*
 * Binds one plain search result row. updateStatus fills the title and subtitle with the query
 * highlighted, shows the path and icon only when they are present, and hides the divider on the
 * first row. It also wires a click that saves the title as a search query through the helper,
 * hands the item to ZenithHelper and sends an analytics event. Views are looked up once in the
 * constructor and reused each time the row is rebound.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.zenith.ZenithHelper;
import com.samsung.accessory.hearablemgr.core.searchable.util.ImageUtil;
import com.samsung.sht.log.ShtLog;
import com.samsung.accessory.hearablemgr.core.searchable.util.TextHighlightUtil;
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchViewsHelperInterface;
import com.samsung.accessory.hearablemgr.core.searchable.view.SettingsItem;

public class MainItemViewHolder extends SettingItemViewHolder {
    private static final String TAG = "Zenith_MainItemViewHolder";
    public final LinearLayout parentLayout;
    public final ImageView imageView;
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final TextView pathTextView;
    public final View itemDividerView;

    public MainItemViewHolder(View itemView) {
        super(itemView);
        ShtLog.i(TAG, "MainItemViewHolder Creation");
        parentLayout = itemView.findViewById(R.id.apps_parent);
        imageView = itemView.findViewById(R.id.app_image);
        titleTextView = itemView.findViewById(R.id.menu_title);
        subtitleTextView = itemView.findViewById(R.id.menu_subtitle);
        pathTextView = itemView.findViewById(R.id.menu_path_name);
        itemDividerView = itemView.findViewById(R.id.item_divider_view);
    }

    @Override
    public void updateStatus(SettingsItem item, String query, SearchViewsHelperInterface search_view_helper) {
        // The position is read at bind time. If the holder is not attached it is
        // RecyclerView.NO_POSITION (-1), so the divider stays visible.
        int itemPosition = getAbsoluteAdapterPosition();

        if (itemPosition == 0) {
            // INVISIBLE rather than GONE keeps the divider's space, so the first row keeps the
            // same height as the others.
            itemDividerView.setVisibility(View.INVISIBLE);
        } else {
            itemDividerView.setVisibility(View.VISIBLE);
        }
        CharSequence query_title = TextHighlightUtil.highlightText(getContext(), query, item.getTitle());
        titleTextView.setText(query_title);
        String subtext = item.getSubtext();
        // Every optional view sets its visibility in both branches because recycled holders keep
        // the previous item's state. For example, a row bound earlier with a subtitle would
        // otherwise still show it for an item without one.
        if (TextUtils.isEmpty(subtext)) {
            subtitleTextView.setVisibility(View.GONE);
        } else {
            CharSequence query_subtitle = TextHighlightUtil.highlightText(getContext(), query, subtext);
            ShtLog.i(TAG, "onBindViewHolder: highlight is done for position: " + itemPosition);
            subtitleTextView.setVisibility(View.VISIBLE);
            subtitleTextView.setText(query_subtitle);
        }
        String pathText = item.getPath();
        if (TextUtils.isEmpty(pathText)) {
            pathTextView.setVisibility(View.GONE);
        } else {
            pathTextView.setVisibility(View.VISIBLE);
            pathTextView.setText(pathText);
        }
        // An empty icon name hides the image, and a non-empty one is resolved to a drawable by
        // ImageUtil.
        if (TextUtils.isEmpty(item.getIcon())){
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageDrawable(ImageUtil.getImageDrawable(getContext(), item.getIcon()));
            imageView.setVisibility(View.VISIBLE);
        }

        // Listeners are replaced on each bind, so the lambdas capture this item and helper rather
        // than those of a recycled row.
        parentLayout.setOnClickListener(view -> {
            ShtLog.i(TAG, "Main Item");
            // A null helper only skips saving the query; the item still opens and the event is
            // still sent.
            if (search_view_helper != null) {
                search_view_helper.saveSearchQuery(item.getTitle());
            }
            ZenithHelper.onSettingsItemClick(getContext(), item);
            // big data
            SamsungAnalyticsUtil.sendEvent("SRCH0202", "SRCH01", item.getTitle());
        });
        parentLayout.setOnTouchListener((view, motionEvent) -> {
            if (search_view_helper != null) {
                search_view_helper.onTouchListener();
            }
            // Returning false leaves the touch unconsumed, so the click listener above still fires
            // after the helper is notified.
            return false;
        });
    }

}
