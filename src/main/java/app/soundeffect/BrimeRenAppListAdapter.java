/*
 * Shows a list of AppInfo entries as recycler rows. Each row gets a display name looked up from
 * RoutineStore, an app icon and a divider. onCreateViewHolder inflates the rows and
 * onBindViewHolder fills them, attaching a PositionClickListener that carries the row position and
 * this adapter. appNames is the only data source, so getItemCount and binding show nothing until
 * callers add entries to it.
 */
package app.soundeffect;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import com.samsung.accessory.hearablemgr.Application;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.NotImplementedError;

import app.log.Logger2;
import app.res.LayoutRes;

import clicks.PositionClickListener;

import recycler.RecyclerAdapterBase;
import recycler.RecyclerItemHolder;

import brimeren.RoutineStore;
import brimeren.BrimeRenRoutines;

import app.callstate.AlarmConstants;
import app.callstate.NotificationManager2;

public final class BrimeRenAppListAdapter extends RecyclerAdapterBase implements Filterable {
    public final Context context;
    public final String tag;
    /**
     * Raw list holding AppInfo items; it starts empty, so the adapter reports zero rows until it
     * is filled.
     */
    public final ArrayList appNames;

    public BrimeRenAppListAdapter(Context context) {
        La.i_2.f(context, "mContext");
        this.context = context;
        Activity activity = (Activity) context;
        this.tag = "Zenith_BrimeRenAppListAdapter";
        this.appNames = new ArrayList();
    }

    @Override
    public final int getItemCount() {
        return this.appNames.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerItemHolder recyclerItemHolder, int i) {
        AppViewHolder appViewHolder = (AppViewHolder) recyclerItemHolder;
        ArrayList arrayList = this.appNames;
        // An empty list or an out-of-range position is only logged and the row is left unbound, so
        // a stale position after the list shrinks does not throw.
        boolean isEmpty = arrayList.isEmpty();
        String str = this.tag;
        if (isEmpty) {
            Log.i(str, "onBindViewHolder() : app name array is empty");
            return;
        }
        if (i < 0 || i >= arrayList.size()) {
            Logger2.logValue("onBindViewHolder() : invalid position index, ", str, i);
            return;
        }
        // The row text is RoutineStore's name for the stored label, not the label itself.
        String str2 = ((AppInfo) arrayList.get(i)).label;
        HashMap routines = RoutineStore.routines;
        String appName = RoutineStore.getAppName(str2);
        appViewHolder.appName.setText(appName);
        // Icons are always fetched at the first size in AlarmConstants.iconSizes.
        Number iconSize = AlarmConstants.iconSizes[0];
        Drawable appIcon = NotificationManager2.getAppIcon(Application.instance, ((AppInfo) arrayList.get(i)).packageName, false, iconSize.intValue());
        appViewHolder.appIcon.setImageDrawable(appIcon);
        // The divider is hidden (8 is GONE) only on the last row and shown (0 is VISIBLE)
        // otherwise. For example, with 3 items position 2 hides it. The empty case cannot reach
        // here because it returned earlier.
        if (i == (arrayList.isEmpty() ? 0 : arrayList.size()) - 1) {
            appViewHolder.divider.setVisibility(8);
        } else {
            appViewHolder.divider.setVisibility(0);
        }
        Log.i(str, "setItemClickListener");
        // A new listener with this bind's position replaces the old one, so a recycled row reports
        // its current position.
        appViewHolder.itemLayout.setOnClickListener(new PositionClickListener(i, 1, this));
    }

    @Override
    public final RecyclerItemHolder onCreateViewHolder(RecyclerView recyclerView, int i) {
        La.i_2.f(recyclerView, "viewGroup");
        // attachToRoot is false so the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(LayoutRes.item_app_sound_settings_list, recyclerView, false);
        La.i_2.c(inflate);
        return new AppViewHolder(inflate);
    }

    @Override
    public final Filter getFilter() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }
}
