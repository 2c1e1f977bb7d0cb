/*
 * Shows the touch control tip: an animation cycling through four tap gestures, plus a description
 * of four text blocks, one per gesture, with the current block drawn in the primary color.
 * setupContent puts the animation view in the container, builds the four blocks once, and renders
 * them with index 0. updateHighlight recolors the blocks through applyHighlightSpans and rebuilds
 * the description from them. F also resets the highlight to the first block. Indices 0 to 3 map to
 * single tap, double tap, triple tap, and touch and hold.
 */
package com.samsung.accessory.hearablemgr.module.tipsmanual;

import app.res.ColorRes;
import res.RawRes;
import app.res.StringRes;

import animation.AnimationView;

import app.broadcast.TaskDispatcher;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.samsung.accessory.hearablemgr.Application;

public class TipsUseTouchpadBasicFragment extends TipsVIListFragment {
    public SpannableString doubleTapText;
    /**
     * Both colors are read when the fragment is constructed, so Application.instance must already
     * be set by then.
     */
    public final int primaryColor = Application.instance.getColor(ColorRes.colorPrimary);
    public final int contentsTextColor = Application.instance.getColor(ColorRes.tips_contents_text_color);
    public SpannableString singleTapText;
    public SpannableString touchHoldText;
    public SpannableString tripleTapText;
    /**
     * Animation resources in the same order as highlight indices 0 to 3.
     */
    public final int[] tapLabelIds = {RawRes.tips_tap, RawRes.tips_double_tap, RawRes.tips_triple_tap, RawRes.tips_tap_and_hold};

    @Override
    public final void F() {
        // Runs after the base class starts the animation, so each time F runs the description
        // returns to the single tap highlight.
        super.F();
        updateHighlight(0);
    }

    @Override
    public void setupContent(Context context, View view) {
        animationView.setAnimationList(tapLabelIds);

        AnimationView view2 = animationView;
        // Leaves the animation view as the only child of the container.
        contentContainer.removeAllViews();
        contentContainer.addView(view2);

        setAnimationDescription(Application.instance.getString(StringRes.animation_settings_touchpad_desc));
        setTitle(StringRes.settings_touchpad);

        animationView.setLottieAnimationStartListener(new TaskDispatcher(4, this));

        // Each block is a heading line followed by bullet lines. For example, the single tap block
        // is its heading, a newline, then "• " and the play/pause text. The blocks are kept in
        // fields so that later highlight changes only swap spans.
        this.singleTapText = new SpannableString(String.format("%s\n%s", new Object[]{l().getText(StringRes.tips_single_tap), bulletText(StringRes.tips_play_pause_track)}));
        this.doubleTapText = new SpannableString(String.format("%s\n%s\n%s", new Object[]{l().getText(StringRes.tips_double_tap), bulletText(StringRes.tips_next_track), bulletText(StringRes.tips_answer_endcall)}));
        this.tripleTapText = new SpannableString(String.format("%s\n%s", new Object[]{l().getText(StringRes.tips_triple_tap), bulletText(StringRes.tips_previous_track)}));
        this.touchHoldText = new SpannableString(String.format("%s\n%s\n%s", new Object[]{l().getText(StringRes.tips_touch_hold), bulletText(StringRes.tips_touch_and_hold_desc_1), bulletText(StringRes.tips_decline_call)}));
        
        // Must follow the four assignments above, because applyHighlightSpans reads all four
        // fields and would fail on a null one.
        updateHighlight(0);
    }

    public final String bulletText(int resId) {
        return "• " + l().getText(resId);
    }

    /**
     * Joins the blocks with blank lines in a fixed order; a subclass may override this to add text
     * after them.
     */
    public void updateHighlight(int selectedIndex) {
        applyHighlightSpans(selectedIndex);

        setDescription(new SpannableStringBuilder()
                .append(this.singleTapText).append("\n\n")
                .append(this.doubleTapText).append("\n\n")
                .append(this.tripleTapText).append("\n\n")
                .append(this.touchHoldText));
    }

    /**
     * Any index outside 0–3 leaves all four blocks in the contents color. Each span covers its
     * whole block.
     */
    public final void applyHighlightSpans(int i) {
        SpannableString spannableString = this.singleTapText;
        int contentsTextColor = this.contentsTextColor;
        int primaryColor = this.primaryColor;

        int color = (i == 0) ? primaryColor : contentsTextColor;
        // Old color spans are removed first, so each block keeps a single color span however often
        // the highlight changes.
        clearColorSpans(spannableString);
        spannableString.setSpan(new ForegroundColorSpan(color), 0, this.singleTapText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        SpannableString spannableString2 = this.doubleTapText;
        int color2 = (i == 1) ? primaryColor : contentsTextColor;
        clearColorSpans(spannableString2);
        spannableString2.setSpan(new ForegroundColorSpan(color2), 0, this.doubleTapText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        SpannableString spannableString3 = this.tripleTapText;
        int color3 = (i == 2) ? primaryColor : contentsTextColor;
        clearColorSpans(spannableString3);
        spannableString3.setSpan(new ForegroundColorSpan(color3), 0, this.tripleTapText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        SpannableString spannableString4 = this.touchHoldText;
        int color4 = (i == 3) ? primaryColor : contentsTextColor;
        clearColorSpans(spannableString4);
        spannableString4.setSpan(new ForegroundColorSpan(color4), 0, this.touchHoldText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static void clearColorSpans(SpannableString s) {
        for (ForegroundColorSpan span : s.getSpans(0, s.length(), ForegroundColorSpan.class)) {
            s.removeSpan(span);
        }
    }
}
