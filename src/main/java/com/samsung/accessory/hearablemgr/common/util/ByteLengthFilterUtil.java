/*
 * Limits text typed into an Android field to a byte budget, counted with String.getBytes in the
 * default charset. The filter finds the bytes left once the replaced range is removed, then
 * accepts, rejects or shortens the insert.
 */
package com.samsung.accessory.hearablemgr.common.util;

import android.text.InputFilter;
import android.text.Spanned;

import android.util.Log;

public class ByteLengthFilterUtil implements InputFilter {
    private static final String TAG = "Zenith_ByteLengthFilterUtil";
    private int maxBytes = 0;

    public ByteLengthFilterUtil(int max) {
        this.maxBytes = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // An empty insert, such as a deletion, passes through; returning null tells Android to
        // keep the source unchanged.
        if (start == 0 && end == 0) {
            return null;
        }

        Log.d(TAG, "filter - source : " + source + ", start : " + start + ", end : " + end + ", dest :" + dest + ", dstart " + dstart + ",dend : " + dend);

        // With maxBytes 10, dest "abcdef" and an empty replaced range, keep is 10 - (6 - 0) = 4.
        int keep = maxBytes - (getByteLength(dest) - (getByteLength(dest.subSequence(dstart, dend))));
        Log.d(TAG, "filter - keep : " + keep + ", maxBytes : " + maxBytes + ", getByteLength(dest) : " + getByteLength(dest) + ", dest.subSequence(dstart, dend) :" + dest.subSequence(dstart, dend) + ", getByteLength(dest.subSequence(dstart, dend)) " + getByteLength(dest.subSequence(dstart, dend)));
        if (keep <= 0) {
            return "";
        } else if (keep >= getByteLength(source)) {
            Log.d(TAG, "filter - getByteLength(source) : " + getByteLength(source));
            return null; // keep original
        } else {
            Log.d(TAG, "filter - source.subSequence(start, end) : " + source.subSequence(start, end));
            int cut = end;
            // Drops chars from the end until the prefix fits. With UTF-8, keep 4 and source "가나"
            // (6 bytes), cut stops after one char (3 bytes).
            while (cut > start && getByteLength(source.subSequence(start, cut)) > keep) {
                cut--;
            }
            // don't split a surrogate pair
            if (cut > start && Character.isHighSurrogate(source.charAt(cut - 1))) {
                cut--;
            }
            return source.subSequence(start, cut); // byte 길이 초과시 문자열을 자름.
        }
    }

    /**
     * On any exception the length counts as 0.
     */
    private int getByteLength(CharSequence s) {
        try {
            return s.toString().getBytes().length;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
