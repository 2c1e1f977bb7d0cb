/*
 * Stands in for the routines app's routine info content provider. install registers it under that
 * app's authority and package in Robolectric's package manager and creates an instance. put stores
 * routines in the static routines map, and query and update read and write that map. URIs are read
 * by path segment: segment 1 is either "all_routine_ids" or a section name ("condition_status" or
 * "action_status"), and segment 2 is the routine id. The map is static, so routines put by one
 * test stay visible to anything later in the same process.
 */
package com.samsung.accessory.hearablemgr.module.soundeffect;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

// For tests: the routines app's routine info provider, which another app provides, in memory.
// Each sound craft routine keeps its conditions and actions as column "package/tag" to value.
public class RoutinesHost extends ContentProvider {
    public static final String AUTHORITY = "com.samsung.android.app.routines.routineinfoprovider";
    /**
     * Maps routine id to section name to a column-to-value map. LinkedHashMap keeps insertion
     * order, so ids and columns come out in the order they were put.
     */
    public static final Map<String, Map<String, Map<String, String>>> routines = new LinkedHashMap<>();

    // Puts the provider under the routines app's authority, so the app finds routines supported.
    public static void install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.packageName = "com.samsung.android.app.routines";
        info.name = RoutinesHost.class.getName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateProvider(info);
        // Adding the ProviderInfo only makes the authority discoverable;
        // buildContentProvider(...).create(info) makes the live instance that the content resolver
        // routes that authority to.
        Robolectric.buildContentProvider(RoutinesHost.class).create(info);
    }

    // An installed app under the given label.
    public static void installApp(String packageName, String label) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        app.applicationInfo.nonLocalizedLabel = label;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    // A routine made for the package, playing audio as its condition, with one action.
    public static String put(String packageName, String tag, String value) {
        // Ids are the package name plus "_1", so a second put for the same package replaces the
        // first routine instead of adding another.
        String routineId = packageName + "_1";
        Map<String, Map<String, String>> routine = new LinkedHashMap<>();
        // Copied into a LinkedHashMap because Map.of returns an immutable map and update writes
        // into these section maps.
        routine.put("condition_status", new LinkedHashMap<>(Map.of("com.android.systemui/playing_audio", "true")));
        routine.put("action_status", new LinkedHashMap<>(Map.of("com.samsung.accessory.hearablemgr/" + tag, value)));
        routines.put(routineId, routine);
        return routineId;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        List<String> path = uri.getPathSegments();
        // When segment 1 is "all_routine_ids", the provider returns one "uuid" row per stored
        // routine. Any other URI must have a segment 2, which is read as the routine id.
        if (path.get(1).equals("all_routine_ids")) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"uuid"});
            for (String routineId : routines.keySet()) {
                cursor.addRow(new Object[]{routineId});
            }
            return cursor;
        }
        // An unknown routine id yields null, not an empty cursor.
        if (!routines.containsKey(path.get(2))) {
            return null;
        }
        // Returns one row with the section's columns. For a routine put with tag
        // "zenith_equalizer" and value "2", the "action_status" section gives a single column
        // ending in "/zenith_equalizer" holding "2".
        Map<String, String> values = routines.get(path.get(2)).get(path.get(1));
        MatrixCursor cursor = new MatrixCursor(values.keySet().toArray(new String[0]));
        cursor.addRow(values.values().toArray());
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        List<String> path = uri.getPathSegments();
        // Every key in values is copied as a string into the stored section, so new columns are
        // added and existing ones overwritten. The count returned is 1 whatever was written.
        Map<String, String> stored = routines.get(path.get(2)).get(path.get(1));
        for (String key : values.keySet()) {
            stored.put(key, values.getAsString(key));
        }
        return 1;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Routines enter only through put; an insert through the resolver stores nothing and returns
     * null.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }
}
