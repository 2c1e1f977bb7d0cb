package com.samsung.accessory.fotaprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import app.fota.task.FotaStateAction;

/**
 * The fota provider's internal events, which ZenithHelper.callInternalEvent calls by name. Each
 * runs its FotaStateAction: the registered path, or the unregistered one (registration first).
 */
public class InternalEventProvider extends ContentProvider {

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        switch (method) {
            case "executeAutoUpdate":
                new FotaStateAction(2).O();
                break;
            case "setupWizardComplete":
                new FotaStateAction(5).O();
                break;
            case "softwareUpdate":
                // Any action past 5 is the update the user asks for from a menu.
                new FotaStateAction(6).O();
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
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
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
