package app.notification;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.callstate.AlarmSettings;
import app.callstate.CachedBitmap;
import app.res.LayoutRes;
import app.res.StringRes;
import g.q_2;
import oobe.ItemClickHandler;

/**
 * The list of apps whose notifications the earbuds read out: each row switches one app, and
 * switching on asks for whatever access that app needs first.
 */
public final class CoreService extends RecyclerView.Adapter<TermsChinaPresenter> {
    private static final String TAG = "Zenith_NotificationListAdapter";
    public static final int REQUEST_PERMISSIONS = 300;

    public final Activity activity;
    // The rows shown; sourceItems is the list the search filter narrows them from.
    public ArrayList<CachedBitmap> items;
    public ArrayList<CachedBitmap> sourceItems;
    public final q_2 callback;

    public ArrayList<String> permissions;
    public int pendingPosition = -1;
    public CompoundButton pendingSwitch;
    public TermsChinaPresenter pendingHolder;
    public Dialog notificationAccessDialog;

    public CoreService(Activity activity, ArrayList<CachedBitmap> items, q_2 callback) {
        this.activity = activity;
        this.items = items;
        this.callback = callback;
    }

    // The switch of the row waiting for a permission or access answer.
    public CompoundButton getMainSwitch() {
        return pendingSwitch;
    }

    @Override
    public TermsChinaPresenter onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_notification_app_list, parent, false);
        return new TermsChinaPresenter(view);
    }

    @Override
    public void onBindViewHolder(TermsChinaPresenter holder, int position) {
        CachedBitmap item = items.get(position);
        holder.iconView.setImageBitmap(item.bitmap);
        holder.titleView.setText(item.title);
        holder.switchView.setOnCheckedChangeListener(null);
        holder.switchView.setChecked(item.enabled);
        holder.switchView.setOnCheckedChangeListener(new NotificationListCheckedListener(holder, this));
        holder.itemView.setOnClickListener(new ItemClickHandler(holder, this));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Reads each row's stored state again, as the app's own page may have changed it, and redraws
     * the rows. The screen's all-apps switch follows, also when the list opens, before the screen
     * watches the list.
     */
    public void refresh() {
        if (items != null) {
            for (CachedBitmap item : items) {
                item.enabled = AlarmSettings.isNotificationEnabled(item.dirName);
            }
        }
        notifyDataSetChanged();
        if (callback != null) {
            callback.t(-1);
        }
    }

    /**
     * Stores the row's new state; the row shows it on its next bind.
     */
    public void updateItem(int position, TermsChinaPresenter holder) {
        CachedBitmap item = items.get(position);
        if (item == null) {
            return;
        }
        AlarmSettings.setState(item.dirName, item.enabled ? "on" : "off");
        Log.i(TAG, "updateItem() : " + position + " " + item.enabled);
    }

    public boolean hasCalendarPermission() {
        return activity.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    public void showAllowNotificationAccessDialog() {
        if (notificationAccessDialog != null && notificationAccessDialog.isShowing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setMessage(StringRes.turn_on_notifications_dialog_content)
                .setPositiveButton(StringRes.turn_on_notifications_dialog_button, new NotificationListAccessDialogListener(this, 0))
                .setNegativeButton(android.R.string.cancel, new NotificationListAccessDialogListener(this, 1))
                .create();
        dialog.setOnDismissListener(new DialogDismissListener(1, this));
        notificationAccessDialog = dialog;
        dialog.show();
    }

    /**
     * The first time, the system asks the user; once the user has refused, the switch goes back
     * off and the app's settings page opens instead.
     */
    public static void requestPermissions(CoreService adapter, int position, boolean firstRequest,
                                          String[] permissions, CompoundButton switchView, TermsChinaPresenter holder) {
        adapter.pendingPosition = position;
        adapter.pendingSwitch = switchView;
        adapter.pendingHolder = holder;
        if (firstRequest) {
            adapter.activity.requestPermissions(permissions, REQUEST_PERMISSIONS);
            return;
        }
        if (switchView != null) {
            switchView.setChecked(false);
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + adapter.activity.getPackageName()));
        adapter.activity.startActivity(intent);
    }
}
