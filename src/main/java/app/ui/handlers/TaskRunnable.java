/*
 * A single Runnable type that switches on kind to run one of five deferred jobs, with target as
 * the object acted on and arg as its int parameter. Kinds 0 to 3 act on the app bar, an index
 * handler, a side sheet and the device bar. Any other kind, including 4 from the two-argument
 * constructor, loads missing app icons from NotificationManager2.appList starting at index arg.
 */
package app.ui.handlers;


import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import app.bluetooth.helper.DeviceUtils;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;
import android.view.View;

import com.google.android.material.appbar.model.view.BasicViewPagerAppBarView;
import com.google.android.material.sidesheet.SideSheetBehavior;

import index.IndexActionHandler;

import com.samsung.accessory.hearablemgr.module.home.customView.DeviceBar;

import app.callstate.CachedBitmap;
import app.callstate.NotificationManager2;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int arg;

    /**
     * Builds the icon-loading job: kind 4 falls through to the default branch, with the context as
     * target and appIndex as the first list index.
     */
    public TaskRunnable(Context context, int appIndex) {
        this.kind = 4;
        this.arg = appIndex;
        this.target = context;
    }

    public TaskRunnable(int arg, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int arg = this.arg;
        Object target = this.target;
        switch (kind) {
            case 0:
                BasicViewPagerAppBarView.a((BasicViewPagerAppBarView) target, arg);
                return;
            case 1:
                ((IndexActionHandler) target).handleIndex(arg);
                return;
            case 2:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) target;
                View view = (View) sideSheetBehavior.p.get();
                if (view != null) {
                    sideSheetBehavior.w(view, arg, false);
                    return;
                }
                return;
            case 3:
                DeviceBar deviceBar = (DeviceBar) target;
                // The bar is hidden in two ways, with the parent fully transparent and the frame
                // invisible, before the frame width is set to arg and the bottom padding is turned
                // off.
                deviceBar.parent.setAlpha(0.0f);
                deviceBar.frame.setVisibility(View.INVISIBLE);
                UiUtil.setViewWidth(deviceBar.frame, arg);
                deviceBar.setBottomPadding(false);
                return;
            default:
                Log.i("Zenith_NotificationManager", "Start thread");
                // Load every app entry from the given index on whose directory has no cached file yet
                for (int index = arg; index < NotificationManager2.appList.size(); index++) {
                    CachedBitmap cachedBitmap = (CachedBitmap) NotificationManager2.appList.get(index);
                    Context context = (Context) target;
                    // getDir with mode 0 creates the private directory when it is absent. Its path
                    // and dirName name the cached file that is looked up.
                    if (DeviceUtils.loadBitmap(new ContextWrapper(context).getDir(cachedBitmap.dirName, 0).getPath(), cachedBitmap.dirName) == null) {
                        int attempts = cachedBitmap.attempts;
                        NotificationManager2.getAppIcon(context, cachedBitmap.dirName, cachedBitmap.overwrite, attempts);
                    }
                }
                Log.i("Zenith_NotificationManager", "End thread ");
                return;
        }
    }
}
