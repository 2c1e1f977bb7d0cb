package app.notification;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res.IdRes;

/**
 * One row of the notification app list: the app's icon, its name and its switch.
 */
public final class TermsChinaPresenter extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView titleView;
    public final CompoundButton switchView;

    public TermsChinaPresenter(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(IdRes.image_icon);
        titleView = itemView.findViewById(IdRes.text_title);
        switchView = itemView.findViewById(IdRes.switch_cb);
    }

    // The row's position in the adapter's items.
    public int c() {
        return getAbsoluteAdapterPosition();
    }
}
