/*
 * Three static int fields, each taken from the R.menu entry of the same name.
 */
package res;

import com.samsung.accessory.hearablemgr.R;

public abstract class MenuRes {
    public static int menu_dashboard_item = R.menu.menu_dashboard_item;
    public static int menu_neck_stretch = R.menu.menu_neck_stretch;
    public static int menu_notification_searchview = R.menu.menu_notification_searchview;
}
