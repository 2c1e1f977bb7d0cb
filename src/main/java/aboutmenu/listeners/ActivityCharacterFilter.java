/*
 * Refuses device-name input that DeviceUtils.containsInvalidChar flags, and shows an error under
 * the name field when it does. Each check stores its verdict in the owner's flag (pendingFlag or
 * enabledFlag). ActivityTextWatcher later reads that flag to decide whether the error may be
 * cleared; the filter itself never clears it.
 */
package aboutmenu.listeners;

import android.content.res.ColorStateList;
import android.text.InputFilter;
import android.text.Spanned;

import app.bluetooth.helper.DeviceUtils;
import app.res.ColorRes;
import app.res.StringRes;

import base.ActivityRef;

import com.samsung.accessory.hearablemgr.module.aboutmenu.NordaVioActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;

/**
 * kind 0 reports to NordaVioActivity and any other kind to HomeOneUI8xActivity; owner must be
 * of the matching type.
 */
public final class ActivityCharacterFilter implements InputFilter {
    public final int kind;
    public final ActivityRef owner;

    public ActivityCharacterFilter(ActivityRef owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start,
                                     int end, Spanned dest, int dstart, int dend) {
        switch (kind) {
            case 0:
                // The check matches only a String equal to a single newline. Such input skips
                // validation, keeps the flag's previous value, and is dropped by the empty return
                // below, so the name stays on one line.
                if (!"\n".equals(source)) {
                    boolean invalid = DeviceUtils.containsInvalidChar(source);
                    NordaVioActivity activity = (NordaVioActivity) owner;
                    // The verdict is stored before branching, so the text watcher also sees it
                    // when the input is accepted.
                    activity.pendingFlag = invalid;
                    if (!activity.pendingFlag) {
                        return source;
                    }
                    activity.initialValue.setText(activity.getResources().getString(StringRes.about_earbuds_edit_invalid_character));
                    activity.initialValue.setTextColor(activity.getResources().getColor(ColorRes.edit_text_error_under_line_color));
                    // 0 is View.VISIBLE. The underline tint switches to the error colour together
                    // with the message.
                    activity.initialValue.setVisibility(0);
                    activity.deviceNameEdit.setBackgroundTintList(ColorStateList.valueOf(activity.getApplicationContext().getColor(ColorRes.edit_text_error_under_line_color)));
                }
                // An empty result discards the whole insertion, not just the offending characters.
                source = "";
                return source;
            default:
                if (!"\n".equals(source)) {
                    boolean invalid = DeviceUtils.containsInvalidChar(source);
                    HomeOneUI8xActivity activity = (HomeOneUI8xActivity) owner;
                    activity.enabledFlag = invalid;
                    if (!activity.enabledFlag) {
                        return source;
                    }
                    activity.invalidReasonText.setText(activity.getResources().getString(StringRes.about_earbuds_edit_invalid_character));
                    activity.invalidReasonText.setTextColor(activity.getResources().getColor(ColorRes.edit_text_error_under_line_color));
                    activity.invalidReasonText.setVisibility(0);
                    activity.deviceNameEdit.setBackgroundTintList(ColorStateList.valueOf(activity.getApplicationContext().getColor(ColorRes.edit_text_error_under_line_color)));
                }
                source = "";
                return source;
        }
    }
}
