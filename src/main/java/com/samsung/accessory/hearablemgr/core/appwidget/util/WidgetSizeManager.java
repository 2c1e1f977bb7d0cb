/*
 * Computes a single scale factor for a widget by comparing its actual size with a fixed reference
 * size for its widget type. The constructor picks a reference width and height from the type,
 * divides the supplied height by the reference height, and clamps the result according to
 * orientation. getRatio then returns that value. Types the switch does not handle leave the ratio
 * at 1.
 */
package com.samsung.accessory.hearablemgr.core.appwidget.util;

import android.util.Log;

public class WidgetSizeManager {
    private static final String TAG = "Zenith_WidgetSizeManager";

    /**
     * Stays 1 when the widget type has no reference size, because the constructor returns before
     * assigning it.
     */
    private float mRatio = 1f;

    private static final float PORTRAIT_WIDTH_2 = 160f;
    /**
     * The derived portrait widths are 244 for three columns and 328 for four; each step adds 84 to
     * the two-column width of 160.
     */
    private static final float PORTRAIT_WIDTH_3 = PORTRAIT_WIDTH_2 + 84f;
    private static final float PORTRAIT_WIDTH_4 = PORTRAIT_WIDTH_2 + 168f;
    private static final float LANDSCAPE_WIDTH_2 = 242f;
    private static final float LANDSCAPE_WIDTH_3 = 372f;
    private static final float LANDSCAPE_WIDTH_4 = 503f;

    private static final float PORTRAIT_HEIGHT_1 = 103f;
    /**
     * Two-row heights come out as 215 in portrait and 94 in landscape, each being the one-row
     * height plus a per-row step.
     */
    private static final float PORTRAIT_HEIGHT_2 = PORTRAIT_HEIGHT_1 + 112f;
    private static final float LANDSCAPE_HEIGHT_1 = 43f;
    private static final float LANDSCAPE_HEIGHT_2 = LANDSCAPE_HEIGHT_1 + 51f;

    public static final int ORIENTATION_PORT = 0;
    public static final int ORIENTATION_LAND = 1;

    /**
     * The orientation argument decides which clamping rule applies, not the PORT or LAND prefix of
     * the type, so a portrait type passed with ORIENTATION_LAND is clamped by the landscape rule.
     */
    public WidgetSizeManager(WidgetType widgetType, float twidth, float theight, int orientation) {
        float width;
        float height;
        switch (widgetType) {
            case PORT_2x1:
                width = PORTRAIT_WIDTH_2;
                height = PORTRAIT_HEIGHT_1;
                break;
            case PORT_3x1:
                width = PORTRAIT_WIDTH_3;
                height = PORTRAIT_HEIGHT_1;
                break;
            case PORT_4x1:
                width = PORTRAIT_WIDTH_4;
                height = PORTRAIT_HEIGHT_1;
                break;
            case PORT_2x2:
                width = PORTRAIT_WIDTH_2;
                height = PORTRAIT_HEIGHT_2;
                break;
            case PORT_3x2:
                width = PORTRAIT_WIDTH_3;
                height = PORTRAIT_HEIGHT_2;
                break;
            case PORT_4x2:
                width = PORTRAIT_WIDTH_4;
                height = PORTRAIT_HEIGHT_2;
                break;
            case LAND_2x1:
                width = LANDSCAPE_WIDTH_2;
                height = LANDSCAPE_HEIGHT_1;
                break;
            case LAND_3x1:
                width = LANDSCAPE_WIDTH_3;
                height = LANDSCAPE_HEIGHT_1;
                break;
            case LAND_4x1:
                width = LANDSCAPE_WIDTH_4;
                height = LANDSCAPE_HEIGHT_1;
                break;
            case LAND_2x2:
                width = LANDSCAPE_WIDTH_2;
                height = LANDSCAPE_HEIGHT_2;
                break;
            case LAND_3x2:
                width = LANDSCAPE_WIDTH_3;
                height = LANDSCAPE_HEIGHT_2;
                break;
            case LAND_4x2:
                width = LANDSCAPE_WIDTH_4;
                height = LANDSCAPE_HEIGHT_2;
                break;

            // The MIN_WIDTH and OLD variants reuse the same reference sizes as the matching plain
            // type.
            case PORT_2x1_MIN_WIDTH:
                width = PORTRAIT_WIDTH_2;
                height = PORTRAIT_HEIGHT_1;
                break;
            case LAND_2x1_MIN_WIDTH:
                width = LANDSCAPE_WIDTH_2;
                height = LANDSCAPE_HEIGHT_1;
                break;
            case PORT_3x2_MIN_WIDTH:
                width = PORTRAIT_WIDTH_3;
                height = PORTRAIT_HEIGHT_2;
                break;

            case PORT_2x2_MIN_WIDTH:
                width = PORTRAIT_WIDTH_2;
                height = PORTRAIT_HEIGHT_2;
                break;
            case LAND_2x2_MIN_WIDTH:
                width = LANDSCAPE_WIDTH_2;
                height = LANDSCAPE_HEIGHT_2;
                break;

            case PORT_2x1_OLD:
                width = PORTRAIT_WIDTH_2;
                height = PORTRAIT_HEIGHT_1;
                break;
            case LAND_2x1_OLD:
                width = LANDSCAPE_WIDTH_2;
                height = LANDSCAPE_HEIGHT_1;
                break;
            case PORT_3x1_OLD:
                width = PORTRAIT_WIDTH_3;
                height = PORTRAIT_HEIGHT_1;
                break;
            case LAND_3x1_OLD:
                width = LANDSCAPE_WIDTH_3;
                height = LANDSCAPE_HEIGHT_1;
                break;
            case PORT_4x1_OLD:
                width = PORTRAIT_WIDTH_4;
                height = PORTRAIT_HEIGHT_1;
                break;
            case LAND_4x1_OLD:
                width = LANDSCAPE_WIDTH_4;
                height = LANDSCAPE_HEIGHT_1;
                break;
            default:
                width = 0f;
                height = 0f;
                break;
        }

        // Width is 0 only when the default branch ran; returning here also skips the log line.
        if (width == 0) {
            return;
        }

        // Scale by height, bounded to [0.7, 1.2] depending on orientation and width
        mRatio = (theight / height);
        // Growth above 1 is allowed only in portrait, and it is capped both by the width ratio
        // (floored at 1) and by 1.2. For example, PORT_2x1 with twidth 176 and theight 206 gives
        // 206/103 = 2, a width ratio of 176/160 = 1.1, and a result of 1.1.
        if (orientation == ORIENTATION_PORT && mRatio > 1f) {
            mRatio = Math.min(mRatio, Math.max((twidth / width), 1f));
            mRatio = Math.min(mRatio, 1.2f);
        } else {
            // Every other case, including portrait with a ratio of 1 or less, is clamped to [0.7,
            // 1]. For example, LAND_2x1 with theight 30 gives 30/43 ≈ 0.698, which becomes 0.7,
            // and theight 0 also gives 0.7.
            mRatio = Math.min(mRatio, 1f);
            mRatio = Math.max(mRatio, 0.7f);
        }
        Log.d(TAG, "widgetType : " + widgetType
                + ", width : " + twidth
                + ", height : " + theight
                + ", mRatio : " + mRatio
        );
    }

    public float getRatio() {
        return mRatio;
    }
}
