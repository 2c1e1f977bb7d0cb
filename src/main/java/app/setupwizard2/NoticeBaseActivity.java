/*
 * Shared base for simple notice screens. Subclasses supply a title, a description, a log tag and
 * an optional image, and the final onCreate puts them into one common layout with a toolbar.
 */
package app.setupwizard2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import base.BaseActivity;

import app.res.IdRes;
import app.res.LayoutRes;

public abstract class NoticeBaseActivity extends BaseActivity {
    public abstract String getDescription();

    /**
     * The default of null leaves the image view untouched; returning a resource id shows that
     * image and makes the view visible.
     */
    public Integer getImageResource() {
        return null;
    }

    public abstract String getLogTag();

    public abstract String getTitleText();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        com.bumptech.glide.e_2.s(getLogTag(), "onCreate()");
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the layout inflates with it. The extra
        // defaults to false, which keeps the activity's declared theme.
        if (getIntent().getBooleanExtra("extra.app_theme", false)) {
            setTheme(getResources().getIdentifier("AppTheme.NoActionBar", "style", getPackageName()));
        }
        setContentView(LayoutRes.activity_notice);
        Toolbar toolbar = (Toolbar) findViewById(IdRes.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has to run first, so that the action bar returned here wraps this
        // toolbar; the title text also fills text_title below.
        getSupportActionBar().setTitle(getTitleText());

        Integer imgRes = getImageResource();
        if (imgRes != null) {
            ImageView imageView = (ImageView) findViewById(IdRes.image_view);
            imageView.setImageResource(imgRes);
            imageView.setVisibility(View.VISIBLE);
        }

        TextView titleTextView = (TextView) findViewById(IdRes.text_title);
        titleTextView.setText(getTitleText());

        TextView descTextView = (TextView) findViewById(IdRes.text_description);
        descTextView.setText(getDescription());
    }

    /**
     * The toolbar's up arrow behaves like the back key, and returning true marks the event as
     * handled.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
