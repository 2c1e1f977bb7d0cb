/*
 * Finds installed apps that declare a broadcast receiver for the SEND_PUI_EVENT action with
 * menu_name and description metadata, and forwards an event to one chosen app. getApp2AppPackages
 * queries the PackageManager and builds one map per qualifying receiver. sendPUIEventTo runs that
 * query again and picks the entry for the requested package. It then either starts the declared
 * service or sends a broadcast limited to that package, and records an analytics event. Both
 * methods reach the system through the context from Application.getContext().
 */
package com.samsung.accessory.hearablemgr.core.service.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import android.util.Log;

public class App2AppUtil {

    private static final String TAG = "Zenith_App2AppUtil";

    public static final String KEY_PACKAGE_NAME = "package_name";
    public static final String KEY_MENU_NAME = "menu_name";
    public static final String KEY_DESCRIPTION = "description";
    public static final String KEY_SERVICE = "service";

    public static final String VALUE_NONE = "none";

    /**
     * Returns an empty list when nothing qualifies. A receiver missing either menu_name or
     * description is skipped, while a missing service is kept as a null map value. A package that
     * declares several qualifying receivers yields several entries.
     */
    public static List<HashMap<String, String>> getApp2AppPackages() {

        List<HashMap<String, String>> mPackages = new ArrayList<>();

        PackageManager mPm = App2AppUtil.getPackageManager();
        // GET_META_DATA is what fills activityInfo.metaData; without it the null check below would
        // skip every receiver.
        List<ResolveInfo> resolvedIntent = mPm.queryBroadcastReceivers(new Intent("com.samsung.accessory.earbuds.action.SEND_PUI_EVENT"), PackageManager.GET_META_DATA | PackageManager.GET_SIGNATURES);

        Log.d(TAG, "getApp2AppPackages() : " + resolvedIntent.size());
        for(ResolveInfo info : resolvedIntent) {

            if (info != null && info.activityInfo != null && info.activityInfo.metaData != null) {
                String menuName = info.activityInfo.metaData.getString(KEY_MENU_NAME);
                String description = info.activityInfo.metaData.getString(KEY_DESCRIPTION);
                String service = info.activityInfo.metaData.getString(KEY_SERVICE);
                Log.d(TAG, "getApp2AppPackages() : menuName=" + menuName + ", description=" + description + ", service=" + service);

                if (menuName != null && description != null) {
                    HashMap<String, String> hasMap = new HashMap<>();
                    hasMap.put(KEY_PACKAGE_NAME, info.activityInfo.packageName);
                    hasMap.put(KEY_MENU_NAME, menuName);
                    hasMap.put(KEY_DESCRIPTION, description);
                    // A null service is stored as is; sendPUIEventTo uses it to choose between
                    // starting a service and sending a broadcast.
                    hasMap.put(KEY_SERVICE, service);
                    mPackages.add(hasMap);
                }
            }
        }

        return mPackages;
    }

    /**
     * pkgName must be non-null, because equals is called on it. Nothing is sent and no analytics
     * event is recorded when no discovered entry matches. Example: package "a" declares menu_name
     * and description but no service, so the broadcast branch runs with those two values as
     * extras.
     */
    public static void sendPUIEventTo(String pkgName){

        List<HashMap<String, String>> packages = getApp2AppPackages();
        if(packages.size() == 0) {
            return;
        }

        String menuName = VALUE_NONE;
        String description = VALUE_NONE;
        String service = VALUE_NONE;
        boolean found = false;

        // The first entry whose package matches wins, so later receivers from the same package are
        // ignored.
        for (HashMap<String, String> localHashMap: packages) {
            if (pkgName.equals(localHashMap.get(App2AppUtil.KEY_PACKAGE_NAME))) {
                menuName = localHashMap.get(App2AppUtil.KEY_MENU_NAME);
                description = localHashMap.get(App2AppUtil.KEY_DESCRIPTION);
                service = localHashMap.get(App2AppUtil.KEY_SERVICE);
                found = true;
                break;
            }
        }
        if (!found) {
            return;
        }

        // With a service class name, the intent names that component explicitly. From API 26 on,
        // the foreground variant is used instead of startService.
        if (service != null) {
            Intent intent = new Intent("com.samsung.accessory.earbuds.action.SEND_PUI_EVENT");
            intent.setPackage(pkgName);
            intent.setClassName(pkgName, service);
            intent.putExtra(App2AppUtil.KEY_MENU_NAME, nonNullString(menuName));
            intent.putExtra(App2AppUtil.KEY_DESCRIPTION, nonNullString(description));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Log.d(TAG, "startForegroundService");
                Application.getContext().startForegroundService(intent);
            } else {
                Log.d(TAG, "startService");
                Application.getContext().startService(intent);
            }
        } else {
            // Without a service, the broadcast is restricted to pkgName through setPackage, so
            // other receivers of the action do not get it.
            Intent intent = new Intent("com.samsung.accessory.earbuds.action.SEND_PUI_EVENT");
            intent.setPackage(pkgName);
            intent.putExtra(App2AppUtil.KEY_MENU_NAME, nonNullString(menuName));
            intent.putExtra(App2AppUtil.KEY_DESCRIPTION, nonNullString(description));
            getContext().sendBroadcast(intent);
        }

        SamsungAnalyticsUtil.sendEvent("9018", null,
                SamsungAnalyticsUtil.touchPadTapAndHoldOthersPkgNameToDetail(pkgName));
    }

    private static PackageManager getPackageManager() {
        return getContext().getPackageManager();
    }

    private static Context getContext() {
        return Application.getContext();
    }

    /**
     * Keeps extras from ever carrying null by putting "none" in their place.
     */
    private static String nonNullString(String s) {
        if (s == null) {
            return VALUE_NONE;
        }
        return s;
    }
}
