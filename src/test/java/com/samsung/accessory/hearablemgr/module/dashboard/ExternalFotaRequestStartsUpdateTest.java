package com.samsung.accessory.hearablemgr.module.dashboard;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class ExternalFotaRequestStartsUpdateTest {
    // Records the events the app hands to the update library's internal event provider.
    public static class EventProvider extends ContentProvider {
        static final List<String> events = new ArrayList<>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            events.add(method);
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

    // Another app asks for a software update: the update starts only when the request names its caller.
    @Test
    public void updateRequestWithCallerStartsSoftwareUpdate() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildContentProvider(EventProvider.class).create(app.getPackageName() + ".InternalEventProvider");
        String action = "wearable.SOFTWARE_UPDATE_" + app.getPackageName();

        app.sendBroadcast(new Intent(action));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(), EventProvider.events);

        app.sendBroadcast(new Intent(action).putExtra("caller", "com.example.dashboard"));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("softwareUpdate"), EventProvider.events);
    }
}
