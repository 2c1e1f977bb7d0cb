package app.dropdown;

import android.view.View;
import android.widget.AdapterView;

import app.popup.DropdownListPopup;

/**
 * A tap on a dropdown row tells the popup's listener which row was picked and closes the popup.
 */
public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {
    public final DropdownListPopup popup;

    public DropdownItemClickListener(DropdownListPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (popup.itemSelectedListener != null) {
            popup.itemSelectedListener.onItemSelected(position);
        }
        popup.popupWindow.dismiss();
    }
}
