/*
 * Builds a verification menu screen with a titled toolbar and three tappable rows, each wired to
 * the same click listener type with a distinct index so the listener can tell the rows apart. The
 * copy-to-storage row is hidden unless log support is present and the build allows it.
 */
package com.samsung.accessory.hearablemgr.module.galdafen;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.samsung.accessory.hearablemgr.Application;

import app.res.IdRes;
import device.LayoutIds;

import app.zenith.util.ZenithUtil;

import com.samsung.accessory.hearablemgr.core.service.BudsLogManager;

import app.bluetooth.manager.AppUtils;

import app.galdafen.listeners.VerificationMenuClickListener;

import base.BaseToolbarActivity;

public class VerificationMenuActivity extends BaseToolbarActivity {
    public static final int DEFAULT_STATE = 0;

    @Override
    public final boolean onSupportNavigateUp() {
        // Closing the activity handles toolbar Up navigation; returning true reports the event as
        // handled.
        finish();
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        boolean visible = true;
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_verification_menu);
        setSupportActionBar((Toolbar) findViewById(IdRes.toolbar));
        getSupportActionBar().setTitle("Verification");
        // Indices 0, 1 and 2 identify the debug, dump-log and copy-to-storage rows.
        findViewById(IdRes.layout_debug).setOnClickListener(new VerificationMenuClickListener(this, 0));
        findViewById(IdRes.layout_dumplog).setOnClickListener(new VerificationMenuClickListener(this, 1));
        AppUtils.getLogManagerInstance();
        // Reduces to: hide when logging is unsupported, or on a ship build that is not debuggable.
        if (!BudsLogManager.isSupported() || (ZenithUtil.isShipBuild() && (!ZenithUtil.isShipBuild() || !Application.isDebuggable))) {
            visible = false;
        }
        findViewById(IdRes.layout_copy_to_storage).setVisibility(visible ? View.VISIBLE : View.GONE);
        findViewById(IdRes.layout_copy_to_storage).setOnClickListener(new VerificationMenuClickListener(this, 2));
    }
}
