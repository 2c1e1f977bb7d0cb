/*
 * Extends the touch control tip with a settings action button and a final paragraph that tells the
 * user to turn on touch controls in settings. Because the base setupContent calls updateHighlight,
 * this override is used from the first render.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual;

import oobe.ActionClickListener;

import app.res.StringRes;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;

public class TipsUseTouchpadFragment extends TipsUseTouchpadBasicFragment {
    @Override
    public final void setupContent(Context context, View view) {
        super.setupContent(context, view);
        setActionButton(StringRes.tips_settings, new ActionClickListener(8, this));
    }

    /**
     * Matches the base rendering plus a fifth paragraph after a blank line; that paragraph is
     * never highlighted, since applyHighlightSpans colors only the four blocks.
     */
    @Override
    public final void updateHighlight(int selectedIndex) {
        applyHighlightSpans(selectedIndex);

        setDescription(new SpannableStringBuilder()
                .append(this.singleTapText).append("\n\n")
                .append(this.doubleTapText).append("\n\n")
                .append(this.tripleTapText).append("\n\n")
                .append(this.touchHoldText).append("\n\n")
                .append(m(StringRes.tips_turn_on_touch_controls_in_settings)));
    }
}
