/*
 * Tip page on earbud fit. setupContent loads the wear animation, sets the title and a
 * two-paragraph description separated by a blank line, and adds a fit-test action button whose
 * listener gets code 4.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual;

import oobe.TipsActionListener;

import res.DrawableRes;
import app.res.StringRes;

import android.content.Context;
import android.view.View;

public class TipsHowToWearFragment extends TipsAnimationFragment {
    @Override
    public final void setupContent(Context context, View view) {
        setAnimationResource(DrawableRes.tips_how_to_wear);
        setTitle(StringRes.tips_check_your_earbud_fit);
        setDescription(m(StringRes.tips_how_to_wear_desc1) + "\n\n" + m(StringRes.tips_how_to_wear_desc3));
        setActionButton(StringRes.tips_test_fit, new TipsActionListener(4,this));
    }
}
