// Stands in for outside code: one row of the device search library's result: key, icon, title,
// group label and the action that opens it.
package item;

import android.net.Uri;

public class SearchResultItem {
    public final String key;
    public final Uri icon;
    public final String title;
    public final String group;
    public final Object action;

    public SearchResultItem(String key, Uri icon, String title, String group, Object action) {
        this.key = key;
        this.icon = icon;
        this.title = title;
        this.group = group;
        this.action = action;
    }
}
