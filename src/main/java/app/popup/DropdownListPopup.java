package app.popup;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A small list shown in a popup next to the view that opened it; the listener hears which row
 * was picked.
 */
public final class DropdownListPopup {
    public Context context;
    public View anchor;
    public View contentView;
    public ListView listView;
    public PopupWindow popupWindow;
    public ItemSelectedListener itemSelectedListener;

    public interface ItemSelectedListener {
        void onItemSelected(int position);
    }
}
