// Stand-in for com.google.android.material.appbar.model.AppBarModel, outside code that no registry here serves: the content of an app bar view, and the click listener its buttons report to.
package com.google.android.material.appbar.model;

import android.view.View;

public class AppBarModel {
    public interface OnClickListener {
        void onClick(View view, AppBarModel model);
    }
}
