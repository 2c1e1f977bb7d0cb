/*
 * Builds a vertical layout that holds one text view made in code and kept hidden until showSubText
 * makes it visible. Callers set its text through the public field.
 */
package com.samsung.accessory.hearablemgr.module.settings;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The account row of the settings screen: a subtext line the screen fills, hidden until shown. */
public class CustomSaSettingsMenuItem extends LinearLayout {
    public final Context context;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TextView subTextView;

    public CustomSaSettingsMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        subTextView = new TextView(context);
        // While GONE it takes no space in the row.
        subTextView.setVisibility(View.GONE);
        addView(subTextView);
    }

    public void showSubText() {
        subTextView.setVisibility(View.VISIBLE);
    }
}
