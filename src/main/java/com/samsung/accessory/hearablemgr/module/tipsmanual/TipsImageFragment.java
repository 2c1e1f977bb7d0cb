/*
 * Base for tip pages that show a static image, which subclasses place together with their text in
 * setupContent. Once the view exists, onViewCreated gives imageView a click listener with code 5,
 * or skips this when imageView is null.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual;

import oobe.TipsActionListener;

import tips.TipsBaseFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

public abstract class TipsImageFragment extends TipsBaseFragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.i("TipsImageFragment", "onResume");
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.i("TipsImageFragment", "onViewCreated");
        View view2 = this.imageView;
        if (view2 != null) {
            view2.setOnClickListener(new TipsActionListener(5,this));
        }
    }
}
