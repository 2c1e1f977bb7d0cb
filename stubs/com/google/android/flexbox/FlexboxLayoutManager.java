// Stand-in for com.google.android.flexbox.FlexboxLayoutManager, outside code that no registry here serves: the layout manager of a list that scrolls up and down; items are laid out by the list itself, one under another, not wrapped into rows.
package com.google.android.flexbox;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    public FlexboxLayoutManager(Context context) {
    }

    @Override
    public boolean p() {
        return true;
    }
}
