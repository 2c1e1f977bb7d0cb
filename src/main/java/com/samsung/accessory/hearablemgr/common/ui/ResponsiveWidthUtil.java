/*
 * Computes a capped content width from the screen configuration and turns it into an EXACTLY
 * measure spec for the responsive views. calcResponsiveWidth returns null when no cap applies, and
 * calcWidthMeasureSpec then returns the original spec.
 */
package com.samsung.accessory.hearablemgr.common.ui;

import android.content.res.Configuration;
import android.view.View;

import android.util.Log;

public class ResponsiveWidthUtil {

    private static final String TAG = "Zenith_ResponsiveWidthUtil";

    public static int calcWidthMeasureSpec(int widthMeasureSpec, Configuration config) {
        Integer responsiveWidth = calcResponsiveWidth(config);
        if (responsiveWidth != null) {
            widthMeasureSpec = makeExactlyMeasureSpec(widthMeasureSpec, responsiveWidth);
        }
        return widthMeasureSpec;
    }

    private static int makeExactlyMeasureSpec(int spec, int width) {
        int mode = View.MeasureSpec.getMode(spec);
        int size = View.MeasureSpec.getSize(spec);
        switch (mode) {
            case View.MeasureSpec.AT_MOST:
            case View.MeasureSpec.EXACTLY:
                // A parent offering less than the cap keeps its own spec, e.g. with a 1680 px cap
                // AT_MOST 1500 stays AT_MOST 1500, while 2000 becomes EXACTLY 1680.
                if (size < width) {
                    break;
                }
                // fall through
            case View.MeasureSpec.UNSPECIFIED:
                return View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        }

        return spec;
    }

    public static Integer calcResponsiveWidth(Configuration config) {
        int screenWidthDp = config.screenWidthDp;
        int screenHeightDp = config.screenHeightDp;
        int densityDpi = config.densityDpi;
        Integer width = null;
        // At 960dp or wider the width is a fixed 840dp, e.g. 840 * 320 / 160 = 1680 px at 320 dpi.
        if (screenWidthDp >= 960) {
            float maxWidthInDp = 840;
            width = toPixel(maxWidthInDp, densityDpi);
        } else if (screenWidthDp >= 589 && screenHeightDp > 411) {
            float percent = 86;
            float widthInDp = toPercentValue(screenWidthDp, percent);
            width = toPixel(widthInDp, densityDpi);
        } else {
            // for phone screen, use default width
        }
        Log.d(TAG, "calcResponsiveWidth() : screenWidthDp = " + screenWidthDp
                + " (" + densityDpi + "), result = " + width);
        return width;
    }

    private static float toPercentValue(int width, float percent) {
        return width * percent / 100.0f;
    }

    private static int toPixel(float dp, int densityDpi) {
        // Standard dp conversion against the 160 dpi baseline; the int cast truncates any
        // fraction.
        return (int) (dp * densityDpi / 160.0f);
    }
}
