/*
 * Holds the views of one dashboard device row, which the constructor looks up once by id, plus
 * per-bind state. DashboardAdapter sets mode and device on every bind, and DeviceClickListener and
 * ConfirmDialogListener read them. connectTask keeps the row's pending ConnectTask, so a new
 * request can cancel it and ConnectResponseCallback can clear it.
 */
package app.ui.click;

import connect.ConnectTask;

import app.dispatch.DispatchRunnable;
import app.res.IdRes;
import recycler.RecyclerItemHolder;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SeslProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

public final class DeviceViewHolder extends RecyclerItemHolder {

    public final DashboardAdapter adapter;

    /**
     * Null when no request is pending. ConfirmDialogListener mode 0 sets it and
     * ConnectResponseCallback mode 0 resets it to null.
     */
    public ConnectTask connectTask;

    public final View itemView;

    /**
     * Replaced on every bind, so listeners read the device this row currently shows.
     */
    public DashboardDevice device;

    public final RelativeLayout layout;

    public final ImageView icon;

    public final TextView desc;

    public final FlexboxLayout batteryLayout;

    public final TextView batteryText;

    public final View divider;

    public final ImageView connectButton;

    public final SeslProgressBar connectProgress;

    public final ConstraintLayout connectButtonLayout;

    public final FrameLayout updateButtonLayout;

    public final RelativeLayout updateLayout;

    public final RelativeLayout showMoreLayout;

    public final TextView expandText;

    public final FrameLayout expandButtonLayout;

    /**
     * Copy of the adapter's mode, taken at bind time.
     */
    public int mode;

    public DeviceViewHolder(DashboardAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.itemView = itemView;
        layout = itemView.findViewById(IdRes.item_device_layout);
        icon = itemView.findViewById(IdRes.item_device_icon);
        desc = itemView.findViewById(IdRes.item_device_desc);
        batteryLayout = itemView.findViewById(IdRes.item_device_battery_info_layout);
        batteryText = itemView.findViewById(IdRes.item_device_battery_info_text);
        divider = itemView.findViewById(IdRes.list_item_divider);
        connectButton = itemView.findViewById(IdRes.connection_btn);
        connectProgress = itemView.findViewById(IdRes.connection_progress);
        connectButtonLayout = itemView.findViewById(IdRes.connection_button_layout);
        updateButtonLayout = itemView.findViewById(IdRes.item_device_update_button_layout);
        expandButtonLayout = itemView.findViewById(IdRes.item_expand_button_layout);
        updateLayout = itemView.findViewById(IdRes.item_update_layout);
        showMoreLayout = itemView.findViewById(IdRes.item_show_more_layout);
        expandText = itemView.findViewById(IdRes.text_expand_button);
    }

    /**
     * Swaps the link button for the progress spinner. It then posts a DispatchRunnable with code
     * 16 for this holder on the main thread after 10 seconds. Each call creates a new Handler, and
     * nothing here cancels the posted task.
     */
    public void startConnecting() {
        connectButton.setVisibility(View.INVISIBLE);
        connectProgress.setVisibility(View.VISIBLE);
        new Handler(Looper.getMainLooper()).postDelayed(
                new DispatchRunnable(16, this), 10000L
        );
    }

}
