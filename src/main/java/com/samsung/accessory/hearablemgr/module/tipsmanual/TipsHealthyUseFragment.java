/*
 * Tip page on healthy earbud use. setupContent places a fixed image in the shared image container
 * and sets the title and a two-part description, with no action button.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual;

import app.res.ColorIds;
import app.res.StringRes;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

public class TipsHealthyUseFragment extends TipsImageFragment {

    @Override
    public final void setupContent(Context context, View view) {
        int tipsHealthyUse = ColorIds.tips_healthy_use;
        Log.i("TipsImageFragment", "setImage");
        this.imageView.setBackgroundResource(tipsHealthyUse);
        this.imageView.setVisibility(View.VISIBLE);
        ImageView imageView = this.imageView;
        // The container is cleared first so only this image is shown.
        imageContainer.removeAllViews();
        imageContainer.addView(imageView);
        setTitle(StringRes.tips_healthy_earbud_use);
        // The two description parts are joined by a blank line.
        setDescription(m(StringRes.tips_healthy_earbud_use_desc_1) + "\n\n" + m(StringRes.tips_healthy_earbud_use_desc_2));
    }

}
