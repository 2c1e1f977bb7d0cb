/*
 * Base screen for setup-wizard notices that subclasses fill in through their title, description
 * and optional image hooks. onCreate may first switch to a theme named by an intent extra, then
 * inflates the notice layout and shows the title both in the toolbar and in the body. The
 * toolbar's up arrow is handled like the back button.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;
import base.BaseActivity;

import android.util.Log;

abstract class NoticeActivity extends BaseActivity {

    private static final String TAG = "Zenith_" + NoticeActivity.class.getSimpleName();

    public static final String EXTRA_APP_THEME = "extra.app_theme";

    private static final String APP_THEME = "AppTheme.NoActionBar";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(getTAG(), "onCreate()");
        super.onCreate(savedInstanceState);
        // The theme has to be applied before setContentView, or the inflated views would not use
        // it.
        checkNeedToApplyAppTheme();
        setContentView(R.layout.activity_notice);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setTitle(getNoticeTitle());
        // When the hook returns null, the image view keeps the visibility set by the layout.
        if (getNoticeTitleImage() != null) {
            ImageView imageView = findViewById(R.id.image_view);
            imageView.setImageResource(getNoticeTitleImage());
            imageView.setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.text_title)).setText(getNoticeTitle());
        ((TextView) findViewById(R.id.text_description)).setText(getNoticeDescription());
    }

    private void checkNeedToApplyAppTheme() {
        if (getIntent().getBooleanExtra(EXTRA_APP_THEME, false)) {
            // getIdentifier returns 0 when no style with this name exists in the app package.
            int themeResId = getResources().getIdentifier(APP_THEME, "style", getPackageName());
            setTheme(themeResId);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    protected abstract String getTAG();

    protected abstract String getNoticeTitle();

    protected abstract String getNoticeDescription();

    /**
     * The default of null means no image; subclasses override this to supply one.
     */
    protected Integer getNoticeTitleImage() {
        // return Drawable Resource Id
        return null;
    }
}
