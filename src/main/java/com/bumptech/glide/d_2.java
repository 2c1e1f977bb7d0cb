package com.bumptech.glide;

import android.content.Context;
import android.widget.Toast;

/**
 * A short message shown over whatever screen is up, for callers that have no activity of their
 * own (widgets).
 */
public final class d_2 {

    private d_2() {
    }

    public static void Q0(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
