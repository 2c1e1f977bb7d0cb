/*
 * Enforces a character-count limit on the device-name field through the platform LengthFilter.
 * Whenever that filter trims or refuses input, it shows the invalid-length message and the error
 * underline on the owning screen. The filter never hides the message; ActivityTextWatcher does
 * that once the name is back under the limit.
 */
package aboutmenu.listeners;

import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.text.Spanned;

import app.res.ColorRes;
import app.res.StringRes;

import base.ActivityRef;

import com.samsung.accessory.hearablemgr.module.aboutmenu.NordaVioActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;

/**
 * Shared by two screens. kind 0 casts owner to NordaVioActivity and any other kind casts it to
 * HomeOneUI8xActivity. An owner of the other type throws ClassCastException on the first over-long
 * input.
 */
public final class ActivityLengthFilter extends InputFilter.LengthFilter {
    public final ActivityRef owner;
    public final int kind;

    public ActivityLengthFilter(ActivityRef owner, int max, int kind) {
        // The superclass counts max in chars, not bytes.
        super(max);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start,
                                     int end, Spanned dest, int dstart, int dend) {
        switch (kind) {
            case 0: {
                // LengthFilter returns null when the insertion fits, and otherwise returns the
                // part that fits, which may be empty. Example with max 32: inserting 5 chars at
                // the end of a 30-char name leaves 32 - 30 = 2 slots, so "ab" of "abcde" is kept
                // and the error appears.
                CharSequence result = super.filter(source, start, end, dest, dstart, dend);
                if (result != null) {
                    NordaVioActivity activity = (NordaVioActivity) owner;
                    activity.initialValue.setText(activity.getResources().getString(StringRes.about_earbuds_edit_invalid_length));
                    activity.initialValue.setTextColor(activity.getResources().getColor(ColorRes.edit_text_error_under_line_color));
                    activity.initialValue.setVisibility(0);
                    activity.deviceNameEdit.setBackgroundTintList(ColorStateList.valueOf(activity.getApplicationContext().getColor(ColorRes.edit_text_error_under_line_color)));
                }
                // The superclass result is returned unchanged, so the text is trimmed as well as
                // the error being shown.
                return result;
            }
            default: {
                CharSequence result2 = super.filter(source, start, end, dest, dstart, dend);
                if (result2 != null) {
                    HomeOneUI8xActivity activity = (HomeOneUI8xActivity) owner;
                    activity.invalidReasonText.setText(activity.getResources().getString(StringRes.about_earbuds_edit_invalid_length));
                    activity.invalidReasonText.setTextColor(activity.getResources().getColor(ColorRes.edit_text_error_under_line_color));
                    activity.invalidReasonText.setVisibility(0);
                    activity.deviceNameEdit.setBackgroundTintList(ColorStateList.valueOf(activity.getApplicationContext().getColor(ColorRes.edit_text_error_under_line_color)));
                }
                return result2;
            }
        }
    }
}
