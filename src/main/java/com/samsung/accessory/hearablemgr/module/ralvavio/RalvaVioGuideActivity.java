/*
 * Shows a static guide layout under a toolbar, and up navigation sends an analytics event and then
 * closes the screen.
 */
package com.samsung.accessory.hearablemgr.module.ralvavio;

import base.BaseActivity;

import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.Toolbar;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public class RalvaVioGuideActivity extends BaseActivity {
    @Override
    public final boolean onSupportNavigateUp() {
        // Only up navigation sends this event; the system back button uses the inherited
        // behaviour.
        SamsungAnalyticsUtil.sendEvent("1000", "261", null, null);
        finish();
        return super.onSupportNavigateUp();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Log.i("Zenith_RalvaVioGuideActivity", "onCreate()");
        super.onCreate(savedInstanceState);
        setContentView(ralvavio.R.layout.activity_ear_adaptation_guide);
        this.setToolbar((Toolbar) this.findViewById(
                ralvavio.R.id.toolbar));
    }

    @Override
    public final void onDestroy() {
        // Destroying and resuming only delegate to the base class.
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
