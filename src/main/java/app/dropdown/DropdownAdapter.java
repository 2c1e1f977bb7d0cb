/*
 * Backs a dropdown list whose owner sets context, items and selectedIndex before the list is
 * shown. Each row is a CheckedTextView, checked when its position equals selectedIndex.
 */
package app.dropdown;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.samsung.accessory.hearablemgr.R;

/**
 * The rows of a dropdown list: one checkable line per item, the selected one checked.
 */
public final class DropdownAdapter extends BaseAdapter {
    public Context context;
    public String[] items;
    /**
     * Null checks no row; an index outside items also checks none.
     */
    public Integer selectedIndex;

    @Override
    public int getCount() {
        // items must be set before the list asks for its count, or this throws
        // NullPointerException.
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. The layout's root must be a CheckedTextView, or
        // the cast fails.
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_notification_spinner_check, parent, false));
        row.setText(items[position]);
        row.setChecked(selectedIndex != null && selectedIndex == position);
        return row;
    }
}
