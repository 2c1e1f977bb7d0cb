/*
 * Sets up the pairing tip page: its animation, its title, and a description built from two pairing
 * text resources passed through m and separated by a blank line.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual;

import res.RawRes;
import app.res.StringRes;

import android.content.Context;
import android.view.View;

public class TipsPairingFragment extends TipsAnimationFragment {
    @Override
    public final void setupContent(Context context, View view) {
        setAnimationResource(RawRes.tips_pairing);
        setTitle(StringRes.tips_pairing_title);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(m(StringRes.tips_pairing_desc_1)).append( "\n\n");
        stringBuilder.append(m(StringRes.tips_pairing_desc_2));
        setDescription(stringBuilder);
    }
}
