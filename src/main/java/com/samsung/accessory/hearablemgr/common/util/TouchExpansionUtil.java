/*
 * Enlarges the touch area of a small view by giving its parent a TouchDelegate whose rectangle
 * extends past the view's hit rect. expand grows each axis up to a 48dp minimum, split evenly
 * between the two sides and optionally capped per side. expandManually adds fixed pixel margins.
 * Both defer the work by posting to the parent, and both swallow failures such as a missing
 * parent.
 */
package com.samsung.accessory.hearablemgr.common.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.ui.UiUtil;

import android.util.Log;

public class TouchExpansionUtil {
    private static final String TAG = "Zenith_TouchExpansionUtil";
    private static final boolean DEBUG = Application.isDebuggable;

    /**
     * Minimum side length in dp; converted to pixels for each view when the posted task runs.
     */
    private static final float ONE_UI_5X_MIN_TOUCH_AREA = 48f;

    @MainThread
    public static void expand(View view) {
        expand(view, null, null, null, null);
    }

    /**
     * Null limits mean no cap on that side. A non-null limit caps the pixels added on that side,
     * so the result can stay below the minimum.
     */
    @MainThread
    public static void expand(final View view,
                              @Nullable final Integer limitMaxLeftExpand,
                              @Nullable final Integer limitMaxTopExpand,
                              @Nullable final Integer limitMaxRightExpand,
                              @Nullable final Integer limitMaxBottomExpand) {
        try {
            // A parent that is not a View throws ClassCastException, which is caught and logged
            // like the null case below.
            final View parent = (View) view.getParent();
            if (parent == null) {
                throw new Exception("parent == null");
            }
            // Posting defers the measurement until the queued task runs on the UI thread, after
            // work already waiting there such as a pending layout.
            parent.post(() -> {
                Rect hitRect = new Rect();
                view.getHitRect(hitRect);

                // A zero or negative size means the view has no usable bounds yet, so no delegate
                // is set.
                if (hitRect.width() <= 0 || hitRect.height() <= 0) {
                    return;
                }

                int minTouchArea = (int) UiUtil.DP_TO_PX(ONE_UI_5X_MIN_TOUCH_AREA);
                Rect orgHitRect = new Rect(hitRect);
                boolean needExpansion = false;

                if (hitRect.width() < minTouchArea) {
                    int shortenWidth = minTouchArea - hitRect.width();
                    // The shortfall is split with the odd pixel going right. For example, width 29
                    // against a minimum of 48 gives 19: 9 pixels are added left and 10 right,
                    // reaching 48.
                    hitRect.left -= limitMax(shortenWidth / 2, limitMaxLeftExpand);
                    hitRect.right += limitMax(shortenWidth - (shortenWidth / 2), limitMaxRightExpand);
                    needExpansion = true;
                }

                if (hitRect.height() < minTouchArea) {
                    int shortenHeight = minTouchArea - hitRect.height();
                    // Same split on the vertical axis, with any odd pixel going to the bottom.
                    hitRect.top -= limitMax(shortenHeight / 2, limitMaxTopExpand);
                    hitRect.bottom += limitMax(shortenHeight - (shortenHeight / 2), limitMaxBottomExpand);
                    needExpansion = true;
                }

                if (DEBUG) Log.v(TAG, "expand() : (" + orgHitRect.width() + ", " + orgHitRect.height() + ") -> "
                        + "(" + hitRect.width() + ", " + hitRect.height() + ") - " + getResourceName(view));

                // A view that already meets the minimum on both axes leaves the parent's current
                // delegate in place.
                if (needExpansion) {
                    TouchDelegate touchDelegate = new TouchDelegate(hitRect, view);
                    // TouchDelegate 는 한개만 적용가능하므로, 여러 view 에 적용 시 마지막만 동작함.
                    parent.setTouchDelegate(touchDelegate);
                }
            });
        } catch (Throwable th) {
            th.printStackTrace();
            Log.w(TAG, "expand() : Exception : " + th.getMessage());
        }
    }

    /**
     * Returns the entry name after the last '/', for example "pkg:id/button_ok" becomes
     * "button_ok". Util.toSimpleString is used when the lookup throws, for instance when the view
     * has no id.
     */
    private static String getResourceName(View clickedView) {
        String resourceName = null;
        try {
            resourceName = clickedView.getResources().getResourceName(clickedView.getId());
            String[] split = resourceName.split("[/]");
            resourceName = split[split.length - 1];
        } catch (Throwable e) {
            // ignore
        }
        return resourceName == null ? Util.toSimpleString(clickedView) : resourceName;
    }

    /**
     * Returns the smaller of the wanted expansion and the cap, or the wanted expansion when there
     * is no cap.
     */
    private static int limitMax(int shouldExpand, @Nullable Integer limitMax) {
        if (limitMax != null) {
            return Math.min(limitMax, shouldExpand);
        }
        return shouldExpand;
    }

    /**
     * Margins are raw pixels added whatever the current size. There is no zero-size check, so a
     * delegate is set on every run.
     */
    @MainThread
    public static void expandManually(final View view, final int left, final int top, final int right, final int bottom) {
        try {
            final View parent = (View) view.getParent();
            if (parent == null) {
                throw new Exception("parent == null");
            }
            parent.post(() -> {
                Rect hitRect = new Rect();
                view.getHitRect(hitRect);

                hitRect.left -= left;
                hitRect.top -= top;
                hitRect.right += right;
                hitRect.bottom += bottom;

                TouchDelegate touchDelegate = new TouchDelegate(hitRect, view);
                // TouchDelegate 는 한개만 적용가능하므로, 여러 view 에 적용 시 마지막만 동작함.
                parent.setTouchDelegate(touchDelegate);
            });
        } catch (Throwable th) {
            th.printStackTrace();
            Log.w(TAG, "expandManually() : Exception : " + th.getMessage());
        }
    }
}
