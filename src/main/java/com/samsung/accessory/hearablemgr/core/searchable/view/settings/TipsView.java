/*
 * Builds the tips section of the search results, reusing the settings layout and
 * SettingItemsRecyclerAdapter but with the title replaced by the tips string. setData stores raw
 * results. createData gives each item a view type and an action controller, appends a footer
 * placeholder, and posts message 4 to the shared Handler. createView then builds the adapter from
 * that prepared list, so it must run after createData, and shows the item count without the
 * placeholder.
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

/*
 * This class represents the TipsView object
 */
public class TipsView implements SearchView {
    private static final String TAG = "Zenith_TipsView";

    // Common Objects
    private final Context mContext;
    private final Handler mHandler;
    private final SearchViewsHelperInterface saveSearchListener;

    // view used to inflate
    private View menuView;
    private RecyclerView menusRecyclerView;
    private TextView titleNumber;
    private TextView titleText;

    // Non common object
    /*
     * TipsView Objects
     */
    private SettingItemsRecyclerAdapter menusRecyclerAdapter;
    private List<SettingsItem> searchResultList;
    /**
     * Prepared rows ending with a footer placeholder that the adapter drops from display; empty
     * when no raw results were set.
     */
    private List<SettingsItem> settingsViewData;
    private String query;


    public TipsView(Context context, SearchViewsHelperInterface saveSearchListener, Handler handler) {
        this.mContext = context;
        this.mHandler = handler;
        this.saveSearchListener = saveSearchListener;
        init();
    }

    /*
     * This method initializes the TipsView layout and title
     */
    private void init() {
        ShtLog.i(TAG, "init");
        menuView = LayoutInflater.from(mContext).inflate(R.layout.searchable_menus, null);
        // The layout is the same one the settings section uses, so the title text is overwritten
        // below to mark this section as tips.
        titleText = menuView.findViewById(R.id.title_setting_text);
        titleNumber = menuView.findViewById(R.id.title_setting_number);
        menusRecyclerView = menuView.findViewById(R.id.recycler_view);
        titleText.setText(R.string.tips_title);
    }

    @Override
    public void setData(List dataListFromSql) {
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
        // Posts message 4, unlike the settings section's 3, even when the raw list was null.
        mHandler.sendEmptyMessage(4);
    }

    /*
     * This method creates the tips view group view
     */
    @Override
    public View createView() {
        ShtLog.i(TAG, "createView: inside");

        // The adapter fills its collapsed first page from settingsViewData when constructed, so
        // createData must already have run.
        menusRecyclerAdapter = new SettingItemsRecyclerAdapter(settingsViewData, saveSearchListener, query, mContext);
        menusRecyclerView.setAdapter(menusRecyclerAdapter);
        menusRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        //Setting Number
        try {
            // Excludes the placeholder: 3 tips plus the footer give 3, and no data gives 0.
            int count = Math.max(0, settingsViewData.size() - 1);
            String value = String.format("%d", count);
            titleNumber.setText(value);
        } catch (Exception e) {
            ShtLog.e(TAG, "SettingsView Exception in setting text " + e.getMessage());
        }
        return menuView;
    }

    private int getViewTypeForSettingItems(int controlState) {
        switch (controlState) {
            case 0:
                return 1001;
            case 1:
                return 1002;
            case 2:
                return 1003;
            default:
                return -1;
        }
    }
}
