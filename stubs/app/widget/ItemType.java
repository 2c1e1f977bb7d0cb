// Stands in for outside code: appcompat's DropDownListView (named app.widget.ItemType in the code), a list whose selection can be hidden while touch scrolling.
package app.widget;

import android.content.Context;
import android.widget.ListView;

public class ItemType extends ListView {
    private boolean listSelectionHidden;

    public ItemType(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
        invalidate();
    }
}
