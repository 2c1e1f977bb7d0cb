// Stand-in for com.google.android.material.appbar.model.ButtonModel, outside code that no registry here serves: a button of an app bar model and its click listener.
package com.google.android.material.appbar.model;

public class ButtonModel {
    public AppBarModel.OnClickListener clickListener;
}
