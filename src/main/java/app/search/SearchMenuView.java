/*
 * Builds a searchable-menu panel from the searchable_menus layout as either a tips view or a
 * settings view, and turns a list of SearchItem matches into display rows. The caller assigns
 * menus, then calls createData with the query. createData gives each item a list view type and
 * icon, collects the items in searchResults with a footer row at the end, and then posts message 3
 * or 4 to the handler.
 */
package app.search;

import app.adapter.ComponentHandler;

import app.res.ColorIds;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringRes;

import app.bluetooth.helper.DeviceUtils;

import controller.IconMapper;

import com.samsung.accessory.hearablemgr.core.searchable.model.SearchItem;

import com.samsung.sht.log.ShtLog;

import app.retail.RetailExperienceAppSupport;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SearchMenuView {
    public final Context context;
    /**
     * This field must be assigned before createData. If it is null, createData produces an empty
     * result list.
     */
    public List menus;
    public final Handler handler;
    public final RetailExperienceAppSupport presenter;
    public String query;
    public final View rootView;
    public final RecyclerView recyclerView;
    /**
     * createData replaces this list with a new one on each call.
     */
    public ArrayList searchResults;
    /**
     * This is set only on the tips path and is cast to TextView where it is used. On the settings
     * path it stays null.
     */
    public Object titleText;
    public final TextView settingNumberText;
    public final int viewType;

    // viewType 1 builds the tips view, any other value the settings view
    public SearchMenuView(Context context, RetailExperienceAppSupport presenter, ComponentHandler componentHandler, int i) {
        this.viewType = i;
        switch (i) {
            case 1:
                this.context = context;
                this.handler = componentHandler;
                this.presenter = presenter;
                ShtLog.i("Zenith_TipsView", "init");
                View inflate = LayoutInflater.from(context).inflate(LayoutRes.searchable_menus, null);
                this.rootView = inflate;
                this.titleText = (TextView) inflate.findViewById(IdRes.title_setting_text);
                this.settingNumberText = (TextView) inflate.findViewById(IdRes.title_setting_number);
                this.recyclerView = (RecyclerView) inflate.findViewById(IdRes.recycler_view);
                TextView textView = (TextView) this.titleText;
                textView.setText(StringRes.card_menu_tips_and_user_manual);
                // When the version check passes, the user-manual title set just above is replaced
                // with the user-guide string.
                if (DeviceUtils.isVersionAtLeast(60100)) {
                    TextView textView2 = (TextView) this.titleText;
                    textView2.setText(StringRes.card_menu_tips_and_user_guide);
                }
                ((ImageView) inflate.findViewById(IdRes.search_group_icon)).setImageResource(ColorIds.home_settings_ic_tips_inline_que);
                return;
            default:
                this.context = context;
                this.handler = componentHandler;
                this.presenter = presenter;
                ShtLog.i("Zenith_SettingsView", "init");
                View inflate2 = LayoutInflater.from(context).inflate(LayoutRes.searchable_menus, null);
                this.rootView = inflate2;
                this.settingNumberText = (TextView) inflate2.findViewById(IdRes.title_setting_number);
                this.recyclerView = (RecyclerView) inflate2.findViewById(IdRes.recycler_view);
                // The settings path sets no title text or group icon.
                return;
        }
    }

    public final void createData(String str) {
        // Only 0 takes the settings branch. Any other value, including 1 from the tips
        // constructor, takes the tips branch.
        switch (this.viewType) {
            case 0:
                ShtLog.i("Zenith_SettingsView", "createData: inside query: " + str);
                this.query = str;
                // A new list is created before the null check, so the handler still gets a message
                // with an empty list when menus is null.
                this.searchResults = new ArrayList();
                List list = this.menus;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        SearchItem searchItem = (SearchItem) it.next();
                        ShtLog.i("Zenith_SettingsView", "createData: found the menu");
                        ShtLog.i("Zenith_SettingsView", "searchResultList size : " + this.menus.size());
                        ShtLog.i("Zenith_SettingsView", "item getTitle : " + searchItem.title);
                        // Match type 0, 1, 2 map to list view types 1001, 1002, 1003
                        int i = searchItem.matchType;
                        // Any other matchType gets -1. For example, items with matchType 0 and 2
                        // become 1001 and 1003, and the footer adds 1004.
                        searchItem.itemViewType = i != 0 ? i != 1 ? i != 2 ? -1 : 1003 : 1002 : 1001;
                        searchItem.icon = IconMapper.mapIcon(searchItem.iconKey);
                        this.searchResults.add(searchItem);
                        // An item with no image is still added to the results. The null check only
                        // logs it.
                        if (searchItem.image == null) {
                            ShtLog.i("Zenith_SettingsView", "createData: image data is null so cannot add the data");
                        }
                    }
                    // A footer item with view type 1004 and no icon is appended once, after all
                    // matches, whenever menus is non-null. An empty menus list therefore yields
                    // just this footer.
                    SearchItem searchItem2 = new SearchItem();
                    searchItem2.icon = null;
                    searchItem2.itemViewType = 1004;
                    this.searchResults.add(searchItem2);
                } else {
                    ShtLog.i("Zenith_SettingsView", "createData: appsSetupList is NULL");
                }
                // Message 3 marks settings results as ready. It is sent whether or not menus was
                // null.
                this.handler.sendEmptyMessage(3);
                return;
            default:
                ShtLog.i("Zenith_TipsView", "createData: inside query: " + str);
                this.query = str;
                this.searchResults = new ArrayList();
                List list2 = this.menus;
                if (list2 != null) {
                    Iterator it2 = list2.iterator();
                    while (it2.hasNext()) {
                        SearchItem searchItem3 = (SearchItem) it2.next();
                        ShtLog.i("Zenith_TipsView", "createData: found the menu");
                        ShtLog.i("Zenith_TipsView", "searchResultList size : " + this.menus.size());
                        ShtLog.i("Zenith_TipsView", "item getTitle : " + searchItem3.title);
                        int i2 = searchItem3.matchType;
                        // The same matchType mapping to 1001, 1002 and 1003 applies here, with -1
                        // for any other value.
                        searchItem3.itemViewType = i2 != 0 ? i2 != 1 ? i2 != 2 ? -1 : 1003 : 1002 : 1001;
                        searchItem3.icon = IconMapper.mapIcon(searchItem3.iconKey);
                        this.searchResults.add(searchItem3);
                        if (searchItem3.image == null) {
                            ShtLog.i("Zenith_TipsView", "createData: image data is null so cannot add the data");
                        }
                    }
                    // The tips results get the same trailing 1004 footer as the settings results.
                    SearchItem searchItem4 = new SearchItem();
                    searchItem4.icon = null;
                    searchItem4.itemViewType = 1004;
                    this.searchResults.add(searchItem4);
                } else {
                    ShtLog.i("Zenith_TipsView", "createData: appsSetupList is NULL");
                }
                // Message 4 marks tips results as ready, so the handler can tell tips results from
                // settings results.
                this.handler.sendEmptyMessage(4);
                return;
        }
    }
}
