/*
 * Sets up the quick control tip page with its animation, its title and a one-paragraph description
 * from the same description resource the tips list shows for this tip.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual;

import res.RawRes;
import app.res.StringRes;

import android.content.Context;
import android.view.View;

public class TipsQuickControlForYourEarbuds extends TipsAnimationFragment {
    @Override
    public final void setupContent(Context context, View view) {
        setAnimationResource(RawRes.piano_tips_quick_control_for_your_earbuds);
        setTitle(StringRes.tips_quick_control_for_your_earbuds_title);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(m(StringRes.tips_list_quick_control_for_your_earbuds_desc));
        setDescription(stringBuilder);
    }
}
