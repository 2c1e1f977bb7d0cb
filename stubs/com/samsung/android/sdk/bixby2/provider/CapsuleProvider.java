// Stand-in for com.samsung.android.sdk.bixby2.provider.CapsuleProvider, outside code that no registry here serves: a content provider that holds no rows; the assistant's call() names an action (the method) with its params in the extras, and gets back the JSON reply of the action handler the app handed over when it started.
package com.samsung.android.sdk.bixby2.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.android.sdk.bixby2.action.ActionHandler;

public class CapsuleProvider extends ContentProvider {

    private static ActionHandler actionHandler;

    public static void setActionHandler(ActionHandler handler) {
        actionHandler = handler;
    }

    /** The reply is under "result"; null when no handler was handed over or the action gave no reply. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        ActionHandler handler = actionHandler;
        if (handler == null) {
            return null;
        }
        String[] reply = new String[1];
        handler.executeAction(this, method, extras != null ? extras : new Bundle(), result -> reply[0] = result);
        if (reply[0] == null) {
            return null;
        }
        Bundle result = new Bundle();
        result.putString("result", reply[0]);
        return result;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
