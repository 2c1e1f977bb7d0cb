// Stand-in for com.google.android.material.appbar.model.ButtonModel, outside code that no registry here serves: a button of an app bar model, its text and click listener.
package com.google.android.material.appbar.model;

public class ButtonModel {
    public final CharSequence text;
    public final AppBarModel.OnClickListener clickListener;

    public ButtonModel(CharSequence text, AppBarModel.OnClickListener clickListener) {
        this.text = text;
        this.clickListener = clickListener;
    }
}
