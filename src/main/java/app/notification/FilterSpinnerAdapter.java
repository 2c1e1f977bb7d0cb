/*
 * Spinner adapter over NotificationFilter values. Both the closed spinner and its drop-down rows
 * show each filter's label string, and the drop-down row at selectedIndex is drawn checked when
 * the row view is a CheckedTextView.
 */
package app.notification;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

/**
 * The notification screen's filter spinner; the drop-down checks the entry at selectedIndex.
 */
public final class FilterSpinnerAdapter extends ArrayAdapter<NotificationFilter> {
    /**
     * Index of the drop-down row drawn checked. It starts at 0, so the first entry is checked
     * until a caller sets it.
     */
    public int selectedIndex;

    public FilterSpinnerAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Replaces the text the base adapter set from the item's toString() with the filter's
        // label resource.
        view.setText(getItem(position).labelId);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        view.setText(getItem(position).labelId);
        if (view instanceof CheckedTextView) {
            ((CheckedTextView) view).setChecked(position == selectedIndex);
        }
        return view;
    }
}
