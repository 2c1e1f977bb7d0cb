/*
 * Builds the settings section of the search results: an inflated layout with a count label and a
 * RecyclerView backed by SettingItemsRecyclerAdapter. Callers pass raw results to setData.
 * createData then gives each item a view type and an action controller, appends a footer
 * placeholder, and posts message 3 to the shared Handler. createView builds the adapter from that
 * prepared list, so it must follow createData. refreshSettingsView redraws the adapter once
 * createView has built it.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view.settings;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.searchable.command.ControllerFactory;
import com.samsung.sht.log.ShtLog;
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchView;
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchViewsHelperInterface;
import com.samsung.accessory.hearablemgr.core.searchable.view.SettingsItem;

import java.util.ArrayList;
import java.util.List;

public class SettingsView implements SearchView {
    private static final String TAG = "Zenith_SettingsView";

    // Common Objects
    private final Context mContext;
    private final Handler mHandler;
    private final SearchViewsHelperInterface saveSearchListener;

    // view used to inflate
    private View mMenusView;
    private RecyclerView mMenusRecyclerView;
    private TextView mTitleNumber;

    // Non common object
    /*
     * SettingsView Objects
     */
    private SettingItemsRecyclerAdapter mMenusRecyclerAdapter;
    /**
     * Raw results from setData; createData edits these items in place rather than copying them.
     */
    private List<SettingsItem> searchResultList;
    /**
     * Prepared rows for the adapter, ending with a footer placeholder, or empty when the raw list
     * was null.
     */
    private List<SettingsItem> settingsViewData;
    private String query;


    public SettingsView(Context context, SearchViewsHelperInterface saveSearchListener, Handler handler) {
        this.mContext = context;
        this.mHandler = handler;
        this.saveSearchListener = saveSearchListener;
        init();
    }

    /*
     * This method initializes the SettingsView layout
     */
    private void init() {
        ShtLog.i(TAG, "init");
        // Inflated without a parent; createView returns it for the caller to attach.
        mMenusView = LayoutInflater.from(mContext).inflate(R.layout.searchable_menus, null);
        mTitleNumber = mMenusView.findViewById(R.id.title_setting_number);
        mMenusRecyclerView = mMenusView.findViewById(R.id.recycler_view);
    }

    @Override
    public void setData(List dataListFromSql) {
        // Only stored here; nothing is converted until createData runs.
        searchResultList = dataListFromSql;
    }

    @Override
    public void createData(String queryFilter) {
        ShtLog.i(TAG, "createData: inside query: " + queryFilter);

        this.query = queryFilter;
        settingsViewData = new ArrayList<>();
        if (searchResultList != null) {
            for (SettingsItem settingsItem : searchResultList) {
                ShtLog.i(TAG, "createData: found the menu");
                ShtLog.i(TAG, "searchResultList size : " + searchResultList.size());
                ShtLog.i(TAG, "item getTitle : " + settingsItem.getTitle());
                // Check its control type
                settingsItem.setViewType(getViewTypeForSettingItems(settingsItem.getControlState()));
                // Attaches the action for this row, chosen by its click id.
                settingsItem.setActionController(ControllerFactory.create(mContext, settingsItem.getClickId()));
                settingsViewData.add(settingsItem);
                if (settingsItem.getIcon() == null) {
                    ShtLog.i(TAG, "createData: image data is null so cannot add the data");
                }
            }
            //Adding footer to the last of the list
            SettingsItem footerIconItem = new SettingsItem("Title", "Subtitle", "Path", "0", "", null, true, 0, 0, 0, "dummy", 0, "");
            footerIconItem.setActionController(null);
            footerIconItem.setViewType(1004);
            settingsViewData.add(footerIconItem);
        } else {
            ShtLog.i(TAG, "createData: appsSetupList is NULL");
        }
        // Message 3 is posted even when the raw list was null, so the handler is still notified
        // and sees an empty list.
        mHandler.sendEmptyMessage(3);
    }

    /*
     * This method creates the settings view group view
     */
    @Override
    public View createView() {
        ShtLog.i(TAG, "createView: inside");

        // The adapter builds its collapsed first page from settingsViewData as soon as it is
        // constructed.
        mMenusRecyclerAdapter = new SettingItemsRecyclerAdapter(settingsViewData, saveSearchListener, query, mContext);
        mMenusRecyclerView.setAdapter(mMenusRecyclerAdapter);
        mMenusRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //Setting Number
        try {
            // Subtracts the trailing placeholder: 5 results plus the footer show 5, and an empty
            // list (null results) shows 0 instead of -1.
            int count = Math.max(settingsViewData.size() - 1, 0);
            String value = String.format("%d", count);
            mTitleNumber.setText(value);
        } catch (Exception e) {
            ShtLog.e(TAG, "SettingsView Exception in setting text " + e.getMessage());
        }
        return mMenusView;
    }

    public void refreshSettingsView() {
        // Does nothing before createView has created the adapter.
        if (mMenusRecyclerAdapter != null) {
            mMenusRecyclerAdapter.notifyDataSetChanged();
            ShtLog.i(TAG, "refreshSettingsView ");
        }
    }

    private int getViewTypeForSettingItems(int controlState) {
        switch (controlState) {
            case 1:
                return 1002;
            case 0:
                return 1001;
            case 2:
                return 1003;
            default:
                return -1;
        }
    }
}
