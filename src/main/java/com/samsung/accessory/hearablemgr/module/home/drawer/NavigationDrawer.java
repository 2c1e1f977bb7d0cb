/*
 * Sizes a navigation drawer from the screen width in dp. onMeasure picks a fixed 310 dp on screens
 * at least 960 dp wide; below that it takes a share of the screen width (40, 60 or 86 percent),
 * capped at 350 dp. The dp value becomes pixels through densityDpi / 160 and passes through
 * resolveFixedSize before the base class measures. The height spec is passed on unchanged.
 */
package com.samsung.accessory.hearablemgr.module.home.drawer;

import app.log.Logger2;

import navigation.BaseNavigationView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.e_2;

import text.LogUtil;

public class NavigationDrawer extends BaseNavigationView {

    public NavigationDrawer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Example: on a 400 dp screen at 86 percent the width is 344 dp, under the cap; at 900 dp and
     * 40 percent it is 360 dp and is forced to 350. At densityDpi 480, 344 dp gives 344 * 480 /
     * 160 = 1032 px, and the cast drops any fraction.
     */
    public final int measureForScreenPercent(int widthMeasureSpec, float percent, int screenWidthDp) {
        float widthDp = ((screenWidthDp * percent) / 100.0f) * 1.0f;
        if (widthDp > 350.0f) {
            e_2.s("Zenith_NavigationView", "force screenWidthDp=350.0 (Max width from " + percent + "%)");
            widthDp = 350.0f;
        } else {
            e_2.s("Zenith_NavigationView", "force screenWidthDp=" + widthDp + " (" + percent + "%)");
        }
        return resolveFixedSize(widthMeasureSpec, (int) ((widthDp * getResources().getConfiguration().densityDpi) / 160.0f));
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int screenWidthDp = getResources().getConfiguration().screenWidthDp;
        Logger2.appendAndLog(LogUtil.buildMessage("onMeasure() : screenWidthDp=", screenWidthDp, ", screenHeightDp=", getResources().getConfiguration().screenHeightDp, ", densityDpi="), getResources().getConfiguration().densityDpi, "Zenith_NavigationView");
        // The drawer width depends on how wide the screen is
        super.onMeasure(screenWidthDp >= 960 ? resolveFixedSize(widthMeasureSpec, (int) ((310.0f * getResources().getConfiguration().densityDpi) / 160.0f)) : screenWidthDp >= 600 ? measureForScreenPercent(widthMeasureSpec, 40.0f, screenWidthDp) : screenWidthDp >= 480 ? measureForScreenPercent(widthMeasureSpec, 60.0f, screenWidthDp) : measureForScreenPercent(widthMeasureSpec, 86.0f, screenWidthDp), heightMeasureSpec);
    }

    public static int resolveFixedSize(int measureSpec, int maxSize) {
        int mode = View.MeasureSpec.getMode(measureSpec);
        int size = View.MeasureSpec.getSize(measureSpec);
        // Mode 0 is UNSPECIFIED, so with no limit given the wanted width is imposed as EXACTLY
        // (1073741824).
        if (mode == 0) {
            return View.MeasureSpec.makeMeasureSpec(maxSize, 1073741824);
        }
        // Only narrow the spec when the available size can hold the wanted width
        if (mode == Integer.MIN_VALUE || mode == 1073741824) {
            // Integer.MIN_VALUE is AT_MOST. Example: maxSize 930 against an AT_MOST 1080 spec
            // yields EXACTLY 930, while against 720 the 720 spec is kept.
            return size >= maxSize ? View.MeasureSpec.makeMeasureSpec(maxSize, 1073741824) : measureSpec;
        }
        return measureSpec;
    }
}
