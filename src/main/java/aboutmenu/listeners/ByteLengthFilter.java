/*
 * Caps the device-name field by encoded size rather than character count. When input has to be
 * trimmed or refused, it shows the invalid-length message on the owning screen. filter hands the
 * arithmetic to filterByBytes, which works out how many bytes remain once the replaced range is
 * removed. It then keeps the longest prefix of the insertion, in whole code points, that fits.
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

import java.nio.charset.StandardCharsets;

import text.LogUtil;

import app.log.Logger2;

/**
 * Limits the text to maxBytes bytes in StandardCharsets.UTF_8, not in chars. kind 0 reports errors on
 * NordaVioActivity and any other kind on HomeOneUI8xActivity.
 */
public final class ByteLengthFilter implements InputFilter {
    public final int kind;
    public final ActivityRef owner;
    /**
     * Byte budget for the whole field text, measured with getByteLength2.
     */
    public final int maxBytes;
    /**
     * The parameters come in the order owner, byte limit, then kind.
     */
    public ByteLengthFilter(ActivityRef owner, int i, int i2) {
        this.kind = i2;
        this.owner = owner;
        this.maxBytes = i;
    }

    /**
     * Any exception while encoding, such as a null argument, is printed and counted as 0 bytes.
     */
    public static int getByteLength2(CharSequence charSequence) {
        try {
            byte[] bytes = charSequence.toString().getBytes(StandardCharsets.UTF_8);
            return bytes.length;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public final CharSequence filter(CharSequence source, int start,
                                     int end, Spanned dest, int dstart, int dend) {
        switch (kind) {
            case 0: {
                CharSequence filteredStringByByte = filterByBytes(source, start, end, dest, dstart, dend);
                // null means the insertion was accepted whole. Anything else, including an empty
                // string, means it was cut, and the error is shown.
                if (filteredStringByByte != null) {
                    NordaVioActivity activity = (NordaVioActivity) owner;
                    activity.initialValue.setText(activity.getResources().getString(StringRes.about_earbuds_edit_invalid_length));
                    activity.initialValue.setTextColor(activity.getResources().getColor(ColorRes.edit_text_error_under_line_color));
                    activity.initialValue.setVisibility(0);
                    activity.deviceNameEdit.setBackgroundTintList(ColorStateList.valueOf(activity.getApplicationContext().getColor(ColorRes.edit_text_error_under_line_color)));
                }
                return filteredStringByByte;
            }
            default: {
                CharSequence filteredStringByByte2 = filterByBytes(source, start, end, dest, dstart, dend);
                if (filteredStringByByte2 != null) {
                    HomeOneUI8xActivity activity = (HomeOneUI8xActivity) owner;
                    activity.invalidReasonText.setText(activity.getResources().getString(StringRes.about_earbuds_edit_invalid_length));
                    activity.invalidReasonText.setTextColor(activity.getResources().getColor(ColorRes.edit_text_error_under_line_color));
                    activity.invalidReasonText.setVisibility(0);
                    activity.deviceNameEdit.setBackgroundTintList(ColorStateList.valueOf(activity.getApplicationContext().getColor(ColorRes.edit_text_error_under_line_color)));
                }
                return filteredStringByByte2;
            }
        }
    }

    public final CharSequence filterByBytes(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // An empty source range starting at 0, such as a deletion, is accepted without being
        // measured.
        if (start == 0 && end == 0) {
            return null;
        }
        com.bumptech.glide.e_2.s("Zenith_ByteLengthFilterUtil", "filter - source : " + ((Object) source) + ", start : " + start + ", end : " + end + ", dest :" + ((Object) dest) + ", dstart " + dstart + ",dend : " + dend);
        // The remaining budget is the limit minus the bytes the field keeps once the replaced
        // range dstart..dend is removed. Example: limit 10, dest "abcdefgh" (8 bytes), inserting
        // at the end (dstart = dend = 8) leaves 10 - (8 - 0) = 2.
        int byteLength2 = this.maxBytes - (getByteLength2(dest) - getByteLength2(dest.subSequence(dstart, dend)));
        StringBuilder m = LogUtil.buildMessage("filter - keep : ", byteLength2, ", maxBytes : ", this.maxBytes, ", getByteLength(dest) : ");
        m.append(getByteLength2(dest));
        m.append(", dest.subSequence(dstart, dend) :");
        m.append((Object) dest.subSequence(dstart, dend));
        m.append(", getByteLength(dest.subSequence(dstart, dend)) ");
        Logger2.appendAndLog(m, getByteLength2(dest.subSequence(dstart, dend)), "Zenith_ByteLengthFilterUtil");
        // With no room left, the whole insertion is refused.
        if (byteLength2 <= 0) {
            String empty = "";
            return empty;
        }
        // The comparison uses the byte length of the whole source, not only start..end.
        if (byteLength2 >= getByteLength2(source)) {
            Logger2.logValue("filter - getByteLength(source) : ", "Zenith_ByteLengthFilterUtil", getByteLength2(source));
            return null;
        }
        com.bumptech.glide.e_2.s("Zenith_ByteLengthFilterUtil", "filter - source.subSequence(start, end) : " + ((Object) source.subSequence(start, end)));
        int keepEnd = start;
        // Advances one code point at a time so a surrogate pair is never split, and stops before
        // the first code point that would overshoot. Example with a budget of 2 and source "éé" (4
        // bytes): the first é (2 bytes) fits, the second would make 4, so "é" is returned.
        while (keepEnd < end) {
            int next = keepEnd + Character.charCount(Character.codePointAt(source, keepEnd));
            if (next > end || getByteLength2(source.subSequence(start, next)) > byteLength2) {
                break;
            }
            keepEnd = next;
        }
        return source.subSequence(start, keepEnd);
    }
}
