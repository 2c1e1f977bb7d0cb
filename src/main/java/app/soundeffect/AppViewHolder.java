/*
 * Looks up the row's icon, title and divider once, so binding code can reuse them without
 * searching again. itemLayout is the root view itself, which makes the whole row the click target.
 */
package app.soundeffect;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.IdRes;
import recycler.RecyclerItemHolder;

/**
 * One row of the sound settings app list: the whole row is clickable.
 */
public final class AppViewHolder extends RecyclerItemHolder {
    public final View itemLayout;
    public final ImageView appIcon;
    public final TextView appName;
    public final View divider;

    public AppViewHolder(View itemView) {
        super(itemView);
        itemLayout = itemView;
        appIcon = itemView.findViewById(IdRes.image_icon);
        appName = itemView.findViewById(IdRes.text_title);
        divider = itemView.findViewById(IdRes.divider);
    }
}
