/*
 * Binds one checkbox row of a setup screen: the constructor wires the row, checkbox and optional
 * details clicks, and refresh redraws the title and the selected or plain background from the
 * checkbox state. setChecked changes only the checkbox, so callers must call refresh afterwards to
 * update the background.
 */
package oobe;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.res.ColorIds;
import app.res.ColorRes;
import app.res.IdRes;
import app.res.StyleIds;
import app.widget.SafeClickListener;

public final class CheckboxItem {
    public final CheckBox checkBox;
    /**
     * Set to true by ItemClickHandler before the row callback runs; this class never clears it.
     */
    public boolean userToggled = false;
    public final Context context;
    public String title;
    public final TextView titleView;
    public final View root;

    public CheckboxItem(View root, int titleId, boolean initiallyChecked,
                        View.OnClickListener onRowClick, CompoundButton.OnCheckedChangeListener onCheckChanged,
                        SafeClickListener onLinkClick) {
        this.root = root;

        root.setVisibility(0);
        this.checkBox = (CheckBox) root.findViewById(IdRes.checkbox);
        checkBox.setChecked(initiallyChecked);
        // A row tap goes through ItemClickHandler, which forwards it to onRowClick or, when that
        // is null, toggles the checkbox.
        root.findViewById(IdRes.layout_checkbox_item).setOnClickListener(new ItemClickHandler(this, onRowClick));
        checkBox.setOnCheckedChangeListener(onCheckChanged);
        this.titleView = (TextView) root.findViewById(IdRes.text_title);
        this.context = titleView.getContext();
        this.title = context.getString(titleId);
        View linksLayout = root.findViewById(IdRes.layout_details);
        // The details area is optional; when present, its click is forwarded unchanged to
        // onLinkClick.
        if (linksLayout != null) {
            linksLayout.setOnClickListener(new DispatchClickListener(0, onLinkClick));
        }
        // Runs last, after the title and context are set, so the first draw matches
        // initiallyChecked.
        refresh();
    }

    public static SpannableStringBuilder buildHighlightedTitle(Context context, String fullText) {
        int lastIndexOf = fullText.lastIndexOf('(');
        int lastIndexOf2 = fullText.lastIndexOf(')');
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fullText);
        // Uses the last '(' and the last ')'; with either missing, the text comes back unstyled.
        // For "Data (optional)" both spans cover indexes 5 through 14, the bracketed part.
        if (lastIndexOf != -1 && lastIndexOf2 != -1) {
            // Trailing "(...)" part: optional-text colour at 55% opacity, regular font.
            int argb = context.getColor(ColorRes.oobe_subtext_optional) & 0xffffff | (int) (0.55f * 255) << 24;
            // The alpha computed above is 140 (0.55 × 255 = 140.25, truncated), placed in the top
            // byte over the colour's own RGB.
            ForegroundColorSpan argb2 = new ForegroundColorSpan(argb);
            spannableStringBuilder.setSpan(new android.text.style.TextAppearanceSpan(context, StyleIds.FontRegular), lastIndexOf, lastIndexOf2 + 1, 33);
            spannableStringBuilder.setSpan(argb2, lastIndexOf, lastIndexOf2 + 1, 33);
        }
        return spannableStringBuilder;
    }

    public final void setChecked(boolean checked) {
        this.checkBox.setChecked(checked);
    }

    public final void refresh() {
        String text = this.title;
        SpannableStringBuilder buildHighlightedTitle = buildHighlightedTitle(this.context, text);
        this.titleView.setText(buildHighlightedTitle);
        // The background is recomputed only here, so it follows the checkbox state only when
        // refresh is called.
        int bgResId = checkBox.isChecked() ? ColorIds.bg_oobe_selected : ColorIds.bg_oobe;
        root.setBackgroundResource(bgResId);
    }
}
