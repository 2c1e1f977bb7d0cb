/*
 * Builds and starts intents that open search-related screens, each one carrying the target class
 * name under the "class" extra. One entry opens `SearchResultActivity` for a result. Another opens
 * a fragment hosted by `TipsAndUserManualActivity`, and others start a given activity class
 * directly, optionally with a clicked item id. Callers can add their own extras through
 * `IntentHandler`, which runs after the standard extras and flags are set.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.sht.log.ShtLog;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsAndUserManualActivity;

import android.util.Log;

public abstract class Navigator {
    private static final String TAG = "Zenith_Navigator";

    /**
     * The context must be an `Activity`, or the cast throws `ClassCastException`. Request code 77
     * is what the caller's `onActivityResult` sees for this launch.
     */
    public static void startSearchActivity(final Context context) {
        Activity activity = (Activity) context;
        Intent i = new Intent(context, SearchResultActivity.class);
        activity.startActivityForResult(i, 77);
    }
    public static void startSearchFragment(Context context, Class<?> fragmentClass, Navigator.IntentHandler intentHandler, boolean newTask) {
        context.startActivity(getFragmentIntentHandler(context, fragmentClass, intentHandler, newTask));
    }

    /**
     * `FLAG_ACTIVITY_NO_USER_ACTION` keeps the current front activity's `onUserLeaveHint` from
     * firing for this launch. `FLAG_ACTIVITY_NEW_TASK` is needed when the context is not an
     * `Activity`. The handler runs last, so it can overwrite the "class" extra or flags.
     */
    private static Intent getFragmentIntentHandler(Context context, Class<?> fragmentClass, Navigator.IntentHandler intentHandler, boolean newTask) {
        Intent intent = new Intent(context, TipsAndUserManualActivity.class);
        intent.putExtra("class", fragmentClass.getName());
        ShtLog.i(TAG,"fragmentClass.getName() : " + fragmentClass.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (intentHandler != null) {
            intentHandler.addDataToIntent(intent);
        }
        return intent;
    }

    /**
     * `fragmentClass` is the intent's component here, so it must name an activity. The intent is
     * always built with `FLAG_ACTIVITY_NEW_TASK`.
     */
    public static void startSearchActivity(Context context, Class<?> fragmentClass, IntentHandler intentHandler) {
        context.startActivity(getActivityIntent(context, fragmentClass, intentHandler, true));
    }

    private static Intent getActivityIntent(Context context, Class<?> fragmentClass, IntentHandler intentHandler, boolean newTask) {
        Log.d(TAG,"getSecondLvlIntent");
        Intent intent = new Intent(context, fragmentClass);
        intent.putExtra("class", fragmentClass.getName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (intentHandler != null) {
            intentHandler.addDataToIntent(intent);
        }
        return intent;
    }

    /**
     * Lets a caller add extras to an intent just before it is started.
     */
    public interface IntentHandler {
        void addDataToIntent(Intent intent);
    }

    /**
     * The extras bundle marks the launch as coming from search and carries the clicked item id.
     * The activity class name also goes in the "class" extra.
     */
    public static void startSearchActivityWithClickID(Context context, Class<?> activityClass, String clickItemId){
        Intent i = new Intent(context, activityClass);
        Bundle intentBundle = new Bundle();
        intentBundle.putBoolean("launch_type_search", true);
        intentBundle.putString("click_id", clickItemId);
        i.putExtras(intentBundle);
        i.putExtra("class", activityClass.getName());
        i.addFlags(0x00040000);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
