/*
 * Holds the views and state of an activity card: its content view, the hosting activity, a data
 * model, a snap listener, an item list, a count and a position. The constructor sets none of them.
 */
package app.card.viewholder;

import android.app.Activity;
import android.view.View;

import home.ui.DataModel;
import home.ui.TipsSnapListener;

import java.util.ArrayList;

public final class ActivityCardViewHolder extends BaseCardViewHolder {
    public static final int DEFAULT_TYPE;
    public int count;
    public Activity activity;
    public View contentView;
    public DataModel dataModel;
    public TipsSnapListener snapListener;
    public ArrayList items;
    public int position;

    static {
        // DEFAULT_TYPE is always 0.
        DEFAULT_TYPE = 0;
    }

    public ActivityCardViewHolder(View view) {
        super(view);
    }
}
