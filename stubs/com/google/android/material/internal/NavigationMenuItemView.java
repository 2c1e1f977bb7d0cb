// Stand-in for com.google.android.material.internal.NavigationMenuItemView, outside code that no registry here serves: one row of a navigation menu showing the title of the menu item it holds.
package com.google.android.material.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class NavigationMenuItemView extends TextView {
    private n.k_2 itemData;

    public NavigationMenuItemView(Context context) {
        this(context, null);
    }

    public NavigationMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public n.k_2 getItemData() {
        return itemData;
    }
}
