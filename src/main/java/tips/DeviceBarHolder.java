/*
 * Adapter that shows each TipsItem as a row inflated from item_tips_list, binding its icon, title
 * and description. Tapping a row starts TipsAndUserManualActivity with the item's id under
 * "idpage". The list is stored as passed in, not copied, so the activity and the adapter share it,
 * and getItemCount and binding read it as it is at that moment.
 */
package tips;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsAndUserManualActivity;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsListActivity;

import java.util.ArrayList;

/**
 * Rows of the tips list; a tapped row opens the tips pages at that tip.
 */
public final class DeviceBarHolder extends RecyclerView.Adapter<DeviceBarHolder.Row> {
    public final TipsListActivity activity;
    public final ArrayList<TipsItem> items;

    public DeviceBarHolder(TipsListActivity activity, ArrayList<TipsItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the list itself.
        return new Row(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tips_list, parent, false));
    }

    @Override
    public void onBindViewHolder(Row holder, int position) {
        TipsItem item = items.get(position);
        holder.icon.setImageDrawable(item.icon);
        holder.title.setText(item.title);
        holder.description.setText(item.description);
        // A new listener is set on each bind, so a recycled row opens the item now at its
        // position, not the one it showed before; the lambda keeps that item, not the position.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(activity, TipsAndUserManualActivity.class);
            intent.putExtra("idpage", item.id);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the three views once when the row is made, so binding does not search the layout
     * again.
     */
    public static final class Row extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView description;

        public Row(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.tips_item_icon);
            title = itemView.findViewById(R.id.tips_item_title);
            description = itemView.findViewById(R.id.tips_item_description);
        }
    }
}
