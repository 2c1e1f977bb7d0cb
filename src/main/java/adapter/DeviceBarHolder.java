/*
 * Lists the registered devices, one plain text row each, showing the device name. The entries list
 * is shared with the caller, so row positions index straight into it.
 */
package adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.device.address.RegistryEntry;
import app.ui.handlers.ClickListener;

import com.samsung.accessory.hearablemgr.module.home.customView.DeviceBar;

import java.util.ArrayList;

/**
 * Rows of the device bar, one a registered device; a tapped row opens that device's plugin.
 */
public final class DeviceBarHolder extends RecyclerView.Adapter<DeviceBarHolder.Row> {
    public final DeviceBar deviceBar;
    public final ArrayList<RegistryEntry> entries;

    public DeviceBarHolder(DeviceBar deviceBar, ArrayList<RegistryEntry> entries) {
        this.deviceBar = deviceBar;
        this.entries = entries;
    }

    @Override
    public Row onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are bare TextViews built in code, with no layout inflated.
        return new Row(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Row holder, int position) {
        RegistryEntry entry = entries.get(position);
        holder.name.setText(entry.deviceName);
        // Kind 6 of ClickListener gets this adapter and the entry. Setting it on every bind
        // replaces the listener of a recycled row, so a tap always targets the entry now shown.
        holder.itemView.setOnClickListener(new ClickListener(this, 6, entry));
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    public static final class Row extends RecyclerView.ViewHolder {
        public final TextView name;

        public Row(TextView itemView) {
            super(itemView);
            name = itemView;
        }
    }
}
