/*
 * Shows a screen with two permission rows, each wired to a PermissionClickListener built with this
 * activity and index 0 or 1.
 */
package com.samsung.accessory.hearablemgr.module.home;

import app.res.IdRes;
import app.res.LayoutRes;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.fota.service.PermissionClickListener;

import app.base.CompatActivity;

public class PermissionActivity extends CompatActivity {
    public View budsManagerPermissionLayout;
    public View budsUnitePermissionLayout;

    @Override
    public boolean onSupportNavigateUp() {
        // Navigating up finishes the activity and reports the event as handled without calling the
        // base implementation.
        finish();
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.i("Zenith_PermissionActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_permission_buds_manager);

        Toolbar toolbar = findViewById(IdRes.toolbar);
        setToolbar(toolbar);
        budsManagerPermissionLayout = findViewById(IdRes.buds_manager_permission_layout);
        budsUnitePermissionLayout = findViewById(IdRes.buds_unite_permission_layout);

        // The index argument, 0 here and 1 below, is the only difference between the two rows'
        // listeners.
        budsManagerPermissionLayout.setOnClickListener(new PermissionClickListener(this, 0));
        budsUnitePermissionLayout.setOnClickListener(new PermissionClickListener(this, 1));
    }
}
