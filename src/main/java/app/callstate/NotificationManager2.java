/*
 * Keeps one process-wide list of CachedBitmap entries and a single shared manager instance,
 * created and cleared under a static lock. Constructing that instance starts an AppLoaderThread
 * bound to it and the given context. Static helpers query launcher and info activities, check
 * telephony support and the predefined package keys, and load a package or call-type icon, convert
 * it to a bitmap and save it to a cache keyed by the package string. Instance methods read and
 * filter the shared list and flip an entry's enabled flag under the instance monitor.
 * updateAppNames walks the list and reloads each entry's icon, destroy2 clears the singleton, and
 * notifyListUpdated2 starts a loader thread only when none is held.
 */
package app.callstate;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;
import android.os.UserManager;
import android.util.Log;

import app.bluetooth.helper.DeviceUtils;
import app.log.Logger2;
import app.packages.PackageHelper;
import app.res.ColorIds;
import app.res.DimenIds;

import com.bumptech.glide.e_2;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

public final class NotificationManager2 {

    private static final String TAG = "Zenith_"
            .concat("NotificationManager");
    /**
     * Guards creation, checking and clearing of the static instance; getInstance, hasInstance and
     * destroy2 all take it.
     */
    public static final Object lock = new Object();
    /**
     * Static, so the list outlives any single manager; getAppList hands out this same object, so
     * callers see and change it directly.
     */
    public static final ArrayList<CachedBitmap> appList = new ArrayList<>();
    public static NotificationManager2 instance;
    public com.google.gson.internal.e_2 cache;
    /**
     * Set false by both destroy2 and notifyListUpdated2.
     */
    public boolean active = false;
    /**
     * The constructor always sets this; notifyListUpdated2 starts a new thread only when it has
     * been set to null.
     */
    public AppLoaderThread loaderThread = null;
    public boolean paused = false;
    /**
     * Cleared by notifyListUpdated2.
     */
    public boolean listDirty = false;

    /**
     * The thread is started inside synchronized(this), so if it calls this object's synchronized
     * methods it waits until the constructor leaves the block.
     */
    public NotificationManager2(final Context context) {
        e_2.s(TAG, "NotificationManager()");
        synchronized (this) {
            this.loaderThread = new AppLoaderThread(this, context);
            this.loaderThread.start();
        }
    }

    /**
     * Returns the launcher-category result list with the info-category results appended. No
     * duplicates are removed, so an activity matching both categories appears twice.
     */
    public static List getLauncherActivities(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = context.getPackageManager().queryIntentActivities(intent, 0);
        Intent infoIntent = new Intent(Intent.ACTION_MAIN, null);
        infoIntent.addCategory(Intent.CATEGORY_INFO);
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(infoIntent, 0)) {
            apps.add(info);
        }
        return apps;
    }

    /**
     * Picks an icon by the pkgName string. The two fixed call strings use built-in resources;
     * otherwise the dualSimEnabled argument chooses between the _DUAL path and the plain package
     * path. Every branch past the early null return saves a bitmap to the cache under the full
     * pkgName, and the drawable, which may be null, is returned.
     */
    public static Drawable getAppIcon(Context context, String pkgName, boolean dualSimEnabled, int userId) {
        Drawable drawable = null;
        Bitmap bitmap;
        UserHandle myUserHandle = null;
        Intent intentOtherSIM;

        Logger2.logValue("getImageIcon for user : ", TAG, userId);
        String tag = AlarmConstants.TAG;

        if (pkgName.equals("incoming call")) {
            drawable = context.getResources().getDrawable(
                    ColorIds.gm_list_ic_incomimgcall);
            bitmap = DeviceUtils.drawableToBitmap(drawable);
            DeviceUtils.saveBitmapToCache(context, bitmap, pkgName);

        } else if (pkgName.equals("missed call")) {
            drawable = context.getResources().getDrawable(
                    ColorIds.gm_list_ic_missedcall);
            bitmap = DeviceUtils.drawableToBitmap(drawable);
            DeviceUtils.saveBitmapToCache(context, bitmap, pkgName);

        } else {
            // With dualSimEnabled true but DeviceUtils reporting dual SIM off, nothing is loaded
            // or cached and null is returned.
            if (dualSimEnabled) {
                if (!DeviceUtils.isDualSimEnabled()) {
                    return null;
                }
                // Cuts pkgName at "_DUAL", e.g. "pkg_DUAL" gives "pkg". If "_DUAL" is absent,
                // indexOf returns -1 and substring throws StringIndexOutOfBoundsException.
                String packageName = pkgName.substring(0,
                        pkgName.indexOf("_DUAL"));
                intentOtherSIM = new Intent(Intent.ACTION_MAIN, null);
                intentOtherSIM.addCategory(Intent.CATEGORY_LAUNCHER);
                intentOtherSIM.setPackage(packageName);
                List apps = PackageHelper.queryActivities(
                        context.getPackageManager(), intentOtherSIM, userId);
                e_2.s(TAG,
                        "getBitmapByPackageName() packageName : " + pkgName);
                // Icon loading and badging happen only when at least one launcher activity exists
                // for the stripped package and user; otherwise drawable stays null.
                if (apps != null && apps.size() > 0) {
                    try {
                        // The PackageHelper icon comes first; on an exception or a null result,
                        // the first matching activity's icon is used instead.
                        drawable = PackageHelper.getPackageIcon(
                                context.getPackageManager(), packageName);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        drawable = null;
                    }
                    if (drawable == null) {
                        drawable = ((ResolveInfo) apps.get(0)).loadIcon(context
                                .getPackageManager());
                    }
                    UserManager um = (UserManager) context
                            .getSystemService(Context.USER_SERVICE);
                    // Looks for the profile whose hashCode equals userId. If none matches, next
                    // ends as myUserHandle, which is still null, so the icon stays unbadged.
                    List users = um.getUserProfiles();
                    if (users != null) {
                        Iterator it = users.iterator();
                        UserHandle next;
                        while (true) {
                            if (!it.hasNext()) {
                                next = myUserHandle;
                                break;
                            }
                            next = (UserHandle) it.next();
                            if (next.hashCode() == userId) {
                                break;
                            }
                        }
                        if (next != null) {
                            drawable = context.getPackageManager()
                                    .getUserBadgedIcon(drawable, next);
                        }
                    }
                }
                // Only BitmapDrawable icons are rescaled, to the main_menu_icon_size dimension on
                // both sides; other drawable types are passed on at their own size.
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap2 = ((BitmapDrawable) drawable).getBitmap();
                    int dimension = (int) context.getResources().getDimension(
                            DimenIds.main_menu_icon_size);
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap2,
                            dimension, dimension, true);
                    drawable = new BitmapDrawable(context.getResources(),
                            scaledBitmap);
                } else {
                    Log.e(TAG, "not bitmap");
                }
                bitmap = DeviceUtils.drawableToBitmap(drawable);
                Log.i(TAG, " convertDrawableToBitmap ");
                DeviceUtils.saveBitmapToCache(context, bitmap, pkgName);

            } else {
                try {
                    // The PackageHelper icon is tried only when dual SIM is on; otherwise drawable
                    // stays null and the PackageManager lookup below runs.
                    if (DeviceUtils.isDualSimEnabled()) {
                        drawable = PackageHelper.getPackageIcon(context
                                .getPackageManager(), pkgName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Falls back when no icon was found or it has a zero intrinsic width or height.
                // Here BitmapDrawables are scaled to a fixed 100x100 rather than the dimension
                // resource. An uninstalled package leaves drawable at its earlier value, possibly
                // null.
                if (drawable == null
                        || drawable.getIntrinsicWidth() == 0
                        || drawable.getIntrinsicHeight() == 0) {
                    try {
                        drawable = context.getPackageManager()
                                .getApplicationIcon(pkgName);
                        if (drawable instanceof BitmapDrawable) {
                            Bitmap scaledBitmap = Bitmap.createScaledBitmap(
                                    ((BitmapDrawable) drawable).getBitmap(),
                                    100, 100, true);
                            drawable = new BitmapDrawable(context.getResources(), scaledBitmap);
                        } else {
                            Log.e(TAG, "not bitmap");
                        }

                    } catch (PackageManager.NameNotFoundException e2) {
                        e2.printStackTrace();
                    }
                }
                Bitmap bitmap2;
                bitmap2 = DeviceUtils.drawableToBitmap(drawable);
                Log.i(TAG, " convertDrawableToBitmap ");
                DeviceUtils.saveBitmapToCache(context, bitmap2, pkgName);
            }
        }
        return drawable;
    }

    /**
     * Unlike getLauncherActivities, this queries only the launcher category, and does so for the
     * given user through PackageHelper.
     */
    public static List getLauncherActivitiesForUser(Context context, int userId) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        List apps;
        apps = PackageHelper.queryActivities(context.getPackageManager(),
                intent, userId);
        return apps;
    }

    public static boolean hasTelephony(final Context context) {
        final boolean hasTelephonySupport = context.getPackageManager()
                .hasSystemFeature("android.hardware.telephony");
        Logger2.logValue("hasTelephonySupport = ", TAG, hasTelephonySupport);
        return hasTelephonySupport;
    }

    /**
     * Case-insensitive match against the first six entries of AlarmConstants.keys, stopping at the
     * first hit. A null pkgName gives false, because equalsIgnoreCase(null) is false.
     */
    public static boolean isPreDefinedApp(String pkgName) {
        boolean isPreDefinedApp = false;
        for (int i = 0; i < 6; i++) {
            if (AlarmConstants.keys[i]
                    .equalsIgnoreCase(pkgName)) {
                isPreDefinedApp = true;
                e_2.s(
                        TAG,
                        "applicationInfo:pkgName() = " + pkgName
                                + " is PreDefinedApp | skip ");
                break;
            }
        }
        return isPreDefinedApp;
    }

    /**
     * Lazy singleton: the first call's context builds the instance and starts its loader. Later
     * calls ignore their context and return that same object until destroy2 clears it.
     */
    public static synchronized NotificationManager2 getInstance(
            final Context context) {
        synchronized (NotificationManager2.lock) {
            if (NotificationManager2.instance == null) {
                NotificationManager2.instance = new NotificationManager2(
                        context);
            }
            return NotificationManager2.instance;
        }
    }

    public static synchronized boolean hasInstance() {
        synchronized (NotificationManager2.lock) {
            return NotificationManager2.instance != null;
        }
    }

    /**
     * Drops only the static reference and the active flag; loaderThread and the shared appList are
     * left as they are, so a later getInstance builds a fresh manager while appList keeps its
     * entries.
     */
    public final void destroy2() {
        synchronized (NotificationManager2.lock) {
            NotificationManager2.instance = null;
        }
        this.active = false;
        e_2.s(TAG, "destroy()");
    }

    /**
     * An entry counts as on only when its own enabled flag and
     * AlarmSettings.isEnabledForApp(attempts, dirName, overwrite) are both true. Passing true
     * returns those entries and false returns all the others, so the two calls split the list. The
     * new list holds the same CachedBitmap objects.
     */
    public final synchronized ArrayList<CachedBitmap> getAppsFiltered(boolean enabled) {
        final ArrayList list = new ArrayList();
        for (int i = 0; i < NotificationManager2.appList.size(); ++i) {
            String dirName = ((CachedBitmap) NotificationManager2.appList.get(i)).dirName;
            boolean overwrite = ((CachedBitmap) NotificationManager2.appList.get(i)).overwrite;
            int attempts = ((CachedBitmap) NotificationManager2.appList.get(i)).attempts;

            boolean isEnabled = AlarmSettings.isEnabledForApp(attempts, dirName,
                    overwrite
            );

            if (enabled) {
                if (((CachedBitmap) NotificationManager2.appList.get(i)).enabled && isEnabled) {
                    list.add(NotificationManager2.appList.get(i));
                }
            } else if (!((CachedBitmap) NotificationManager2.appList.get(i)).enabled || !isEnabled) {
                list.add(NotificationManager2.appList.get(i));
            }

        }
        return list;
    }

    /**
     * Returns the live static list itself, not a copy.
     */
    public final synchronized ArrayList<CachedBitmap> getAppList() {
        return NotificationManager2.appList;
    }

    /**
     * Case-insensitive dirName search; a null pkgName or a null or empty list gives false.
     * Exceptions while iterating, such as ConcurrentModificationException or a null dirName, are
     * printed and the value found so far is returned.
     */
    public final synchronized boolean containsApp(String pkgName, ArrayList list) {
        boolean contains = false;

        try {

            if (pkgName != null && list != null && list.size() > 0) {

                for (Iterator it = list.iterator(); it.hasNext(); ) {
                    String dirName = ((CachedBitmap) it.next()).dirName;

                    if (dirName.equalsIgnoreCase(pkgName)) {
                        contains = true;
                        e_2.s(
                                TAG,
                                "applicationInfo:pkgName() = " + pkgName
                                        + " is ExistApp | skip ");
                        break;
                    }
                }

            }
        } catch (ConcurrentModificationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return contains;
    }

    /**
     * Not synchronized; it clears active and listDirty whether or not a thread is started.
     */
    public final void notifyListUpdated2(Context context) {
        this.active = false;
        e_2.s(TAG, "notifyOnlyListUpdated()");

        if (this.loaderThread == null) {
            e_2.s(TAG, "notifyListUpdated(), start thread");
            this.loaderThread = new AppLoaderThread(this, context);
            this.loaderThread.start();
        }

        this.listDirty = false;
    }

    /**
     * The position is acted on only if that entry's dirName equals pkgName exactly,
     * case-sensitively, unlike containsApp. A stale position now holding another package is
     * ignored, and an out-of-range position throws IndexOutOfBoundsException.
     */
    public final synchronized void setAppEnabled(int position, String pkgName, boolean enabled) {

        if (((CachedBitmap) NotificationManager2.appList.get(position)).dirName.equals(pkgName)) {
            ((CachedBitmap) NotificationManager2.appList.get(position)).enabled = enabled;
        }
    }

    /**
     * Calls getAppIcon for each entry only for its side effect of re-saving the icon to the cache;
     * the returned drawables are discarded. overwrite and attempts are passed as getAppIcon's
     * dualSimEnabled and userId arguments.
     */
    public final void updateAppNames(Context context) {
        ArrayList appList = getAppList();
        e_2.s(TAG, "updateAppNameApp() " + appList.size());
        if (appList != null && appList.size() > 0) {
            for (int i = 0; i < appList.size(); i++) {
                CachedBitmap cb = (CachedBitmap) appList.get(i);
                String dir = cb.dirName;
                int attempts = cb.attempts;
                getAppIcon(context, dir, cb.overwrite, attempts);
            }
        }
    }
}
