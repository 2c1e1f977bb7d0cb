/*
 * Lists settings search results in a RecyclerView that starts collapsed and grows in steps when
 * its footer row is tapped. The last entry of the full list is never shown; SettingsView and
 * TipsView put a footer placeholder there. addItemsInShowList rebuilds mAlreadyShownSettingsItems,
 * the list the RecyclerView actually reads, and appends a fresh footer when expanding is possible.
 * Each footer tap either adds up to ten more items or, once everything is shown, collapses back to
 * three items, then redraws the whole list. Rows other than the footer are bound through
 * SettingItemViewHolder with the query and the search listener.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.sht.log.ShtLog;
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchViewsHelperInterface;
import com.samsung.accessory.hearablemgr.core.searchable.view.SettingsItem;
import com.samsung.accessory.hearablemgr.core.searchable.view.viewholder.FooterViewHolder;
import com.samsung.accessory.hearablemgr.core.searchable.view.viewholder.MainItemViewHolder;
import com.samsung.accessory.hearablemgr.core.searchable.view.viewholder.MainSwitchControlItemViewHolder;
import com.samsung.accessory.hearablemgr.core.searchable.view.viewholder.SettingItemViewHolder;

import java.util.ArrayList;
import java.util.List;

class SettingItemsRecyclerAdapter extends RecyclerView.Adapter {
    private static final String TAG = "Zenith_SettingItemsRecyclerAdapter";
    /**
     * The collapsed view shows three items plus a footer row. A full list of up to four entries
     * (three items plus the trailing placeholder) is shown whole, with no footer.
     */
    private static final int MAX_ITEM_TO_SHOW_WITHOUT_FOOTER = 3;
    private static final int MAX_ITEM_TO_SHOW_WITH_FOOTER = 4;
    /**
     * Number of extra items added per footer tap while more than ten remain hidden.
     */
    private static final int MAX_EXPANDBLE_ITEMS = 10;

    private final Context mContext;
    private final SearchViewsHelperInterface saveSearchListener;
    /**
     * True once the shown rows equal the full list size; the next footer tap then collapses the
     * list instead of growing it.
     */
    private boolean isExpandedCompletely;
    /**
     * Cleared only when the full list fits without a footer and never set back for this adapter,
     * so a short list stays footerless.
     */
    private boolean showExpandIcon;
    private List<SettingsItem> mSettingsItemList;
    private List<SettingsItem> mAlreadyShownSettingsItems;
    private final String query;
    private String mDeviceId;

    /**
     * Rebuilds the shown list from scratch, choosing the step by how many rows were shown before
     * the call (zero means build the first page).
     */
    private void addItemsInShowList() {
        ShtLog.i(TAG, "addItemsInShowList: " +
                "count: " + mAlreadyShownSettingsItems.size() +
                " Total count: " + mSettingsItemList.size() +
                " showExpandIcon: " + showExpandIcon +
                " isExpandedCompletely: " + isExpandedCompletely);
        int mAlreadyShownSettingsSize = mAlreadyShownSettingsItems.size();
        int mSettingsItemListSize = mSettingsItemList.size();
        // Both sizes were read before clearing, because the branch below depends on the previous
        // shown count.
        mAlreadyShownSettingsItems.clear();
        if (mAlreadyShownSettingsSize == 0) {
            // For example, four entries (three items plus the placeholder) are all copied, the
            // placeholder is dropped, and three items show with no footer.
            if (mSettingsItemListSize <= MAX_ITEM_TO_SHOW_WITH_FOOTER) {
                mAlreadyShownSettingsItems.addAll(mSettingsItemList);
                // Deleting footer icon if all items are less than already added items + footer
                mAlreadyShownSettingsItems.remove(mAlreadyShownSettingsItems.size() - 1);
                showExpandIcon = false;
            } else { // Means some more items to add so add three and then add footer
                for (int i = 0; i < MAX_ITEM_TO_SHOW_WITHOUT_FOOTER; i++) {
                    mAlreadyShownSettingsItems.add(mSettingsItemList.get(i));
                }
            }
        } else if ((mAlreadyShownSettingsSize + MAX_EXPANDBLE_ITEMS) < mSettingsItemListSize) {
            int remainingItemsToAdd = mAlreadyShownSettingsSize - 1;
            for (int i = 0; i < (remainingItemsToAdd + MAX_EXPANDBLE_ITEMS); i++) {
                mAlreadyShownSettingsItems.add(mSettingsItemList.get(i));
            }
        } else {
            // Otherwise copies everything except the trailing placeholder. With 20 entries and 14
            // shown rows, that is 19 items plus the footer, 20 rows, which marks the list fully
            // expanded.
            for (int i = 0; i < mSettingsItemListSize - 1; i++) {
                mAlreadyShownSettingsItems.add(mSettingsItemList.get(i));
            }
        }

        if (showExpandIcon) {
            //Adding footer to the last of the list
            SettingsItem footerIconItem = new SettingsItem("Title", "Subtitle", "Path", "0", "", null, true, 0, 0, 0, "dummy", 0, "");
            footerIconItem.setActionController(null);
            footerIconItem.setViewType(1004);
            mAlreadyShownSettingsItems.add(footerIconItem);
        }

        // Compares the shown rows, footer included, with the full size, whose last entry is the
        // placeholder, so equality means every real item is visible.
        if (mAlreadyShownSettingsItems.size() == mSettingsItemListSize) {
            ShtLog.i(TAG, "addItemsInShowList: Expanded to the fullest");
            isExpandedCompletely = true;
        }
    }

    /*
     * Constructor to set the data
     *
     * @param mSettingsItemList, it contains all setting items
     * @param saveSearchListener, interface listener to save search data
     * @param query, query string to search and highlight
     */
    public SettingItemsRecyclerAdapter(List<SettingsItem> mSettingsItemList, SearchViewsHelperInterface saveSearchListener, String query, Context context) {
        this.mContext = context;
        this.query = query;
        isExpandedCompletely = false;
        showExpandIcon = true;
        mAlreadyShownSettingsItems = new ArrayList<>();
        this.mSettingsItemList = mSettingsItemList;
        this.saveSearchListener = saveSearchListener;
        // Fills the collapsed first page immediately, so getItemCount is valid before the first
        // layout.
        addItemsInShowList();
        ShtLog.i(TAG, "SettingItemsRecyclerAdapter ");
    }

    /*
     * setting onCreateViewHolder for the SettingItemsRecyclerAdapter
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item_view;
        switch (viewType) {
            case 1001:
                item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchable_menus_item, parent, false);
                return new MainItemViewHolder(item_view);
            case 1002:
                item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchable_menu_item_with_switch_control, parent, false);
                return new MainSwitchControlItemViewHolder(item_view);
            default:
                item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.searchable_menus_item_footer, parent, false);
                return new FooterViewHolder(item_view);
        }
    }

    /*
     * setting onBindViewHolder for the SettingItemsRecyclerAdapter
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShtLog.i(TAG, "onBindViewHolder: position: " + position);
        final SettingsItem mData = mAlreadyShownSettingsItems.get(position);
        // The holder's class, not the item's stored type, picks the binding path; any holder that
        // is not a footer is cast to SettingItemViewHolder.
        if (getHolderType(holder) != 1004) {
            SettingItemViewHolder viewHolder = (SettingItemViewHolder) holder;
            viewHolder.updateStatus(mData, query, saveSearchListener);
        } else {
            final FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            footerViewHolder.updateStatus(mContext, isExpandedCompletely);

            //Handle item Click
            footerViewHolder.parentLayout.setOnClickListener(view -> {
                ShtLog.i(TAG, "Footer arrow item clicked.");
                // Clearing the shown list sends the next addItemsInShowList into its first-page
                // branch, collapsing to three items. The analytics event records 1 for a collapse
                // and 0 for an expansion.
                if (isExpandedCompletely) {
                    mAlreadyShownSettingsItems.clear();
                    isExpandedCompletely = false;
                    SamsungAnalyticsUtil.sendEvent("SRCH0207", "SRCH01",
                            1);
                } else {
                    SamsungAnalyticsUtil.sendEvent("SRCH0207", "SRCH01",
                            0);
                }
                addItemsInShowList();
                // The row count changes by a variable amount, so the whole list is redrawn rather
                // than a range.
                notifyDataSetChanged();
            });

            //Touch event
            footerViewHolder.parentLayout.setOnTouchListener((view, motionEvent) -> {
                if (saveSearchListener != null) {
                    saveSearchListener.onTouchListener();
                }
                // Not consuming the touch lets the footer's click listener above still run.
                return false;
            });
        }
    }

    /*
     * method to get viewType for the given holder
     */
    private int getHolderType(RecyclerView.ViewHolder holder) {
        if (holder instanceof MainItemViewHolder)
            return 1001;
        else if (holder instanceof MainSwitchControlItemViewHolder)
            return 1002;
        else if (holder instanceof FooterViewHolder)
            return 1004;
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        // Any stored type other than 1001 or 1002, including the 1003 and -1 that the views can
        // assign, is reported as 1004 and therefore gets a footer holder.
        int viewType = mAlreadyShownSettingsItems.get(position).getViewType();
        switch (viewType) {
            case 1001:
                return 1001;
            case 1002:
                return 1002;
            default:
                return 1004;
        }
    }

    /*
     * method to get size of the given list
     */
    @Override
    public int getItemCount() {
        return mAlreadyShownSettingsItems.size();
    }
}
