/*
 * Tip page on customized listening in different apps. setupContent loads its animation into the
 * base view, then sets the title, the description and an action button whose listener gets code 3.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual;

import oobe.TipsActionListener;

import res.DrawableRes;
import app.res.StringRes;

import android.content.Context;
import android.view.View;

public class TipsCustomizedListeningInDifferentApps extends TipsAnimationFragment {

    @Override
    public final void setupContent(Context context, View view) {
        setAnimationResource(DrawableRes.piano_tips_customized_listening_in_different_apps);
        setTitle(StringRes.custom_feature);
        setDescription(m(StringRes.custom_feature_desc));
        setActionButton(StringRes.search_settings_title,new TipsActionListener(3,this));
    }
}
