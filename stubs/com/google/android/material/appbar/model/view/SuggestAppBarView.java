// Stand-in for com.google.android.material.appbar.model.view.SuggestAppBarView, outside code that no registry here serves: an app bar view showing a suggestion; its close and button clicks go to the listeners of the model it shows.
package com.google.android.material.appbar.model.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.appbar.model.AppBarModel;
import com.google.android.material.appbar.model.ButtonModel;

public class SuggestAppBarView extends LinearLayout {
    public AppBarModel model;

    public SuggestAppBarView(Context context) {
        this(context, null);
    }

    public SuggestAppBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(AppBarModel.OnClickListener closeListener, SuggestAppBarView appBarView, View view) {
        closeListener.onClick(view, appBarView.model);
    }

    public static void b(ButtonModel button, SuggestAppBarView appBarView, View view) {
        if (button.clickListener != null) {
            button.clickListener.onClick(view, appBarView.model);
        }
    }
}
