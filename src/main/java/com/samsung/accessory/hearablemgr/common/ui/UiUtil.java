/*
 * Stateless static helpers that act directly on the views, resources and activities passed in;
 * nothing is kept between calls.
 */
package com.samsung.accessory.hearablemgr.common.ui;

import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.accessory.hearablemgr.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.soagent.SOAgentServiceUtil;
import dialog.AlertDialogBuilder;

public class UiUtil {

    /**
     * An animator listener whose callbacks do nothing until overridden.
     */
    public static class AnimatorListener extends AnimatorListenerAdapter {
    }

    public static float DP_TO_PX(float dp) {
        // Uses the system display metrics, so the result ignores any per-context density; at
        // density 3.0, 16 dp gives 48 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    public static String millisToString(long millis) {
        // Locale.US keeps the digits ASCII whatever the user's language; the time is shown in the
        // device's default time zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /**
     * Walks the tree depth first, setting each view and then each of its children, so a disabled
     * container also disables every nested control; null is ignored.
     */
    public static void setEnabledWithChildren(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabledWithChildren(group.getChildAt(i), enabled);
            }
        }
    }

    public static float getFloatDimensionResource(Resources resources, int id) {
        TypedValue value = new TypedValue();
        // References are resolved, and getFloat reads the value's raw data as a float, so the
        // resource must be declared with a float format.
        resources.getValue(id, value, true);
        return value.getFloat();
    }

    public static Point getDisplaySize(Activity activity) {
        // The size of the activity's current window, which can be smaller than the physical
        // display in split screen.
        Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        return new Point(bounds.width(), bounds.height());
    }

    public static void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    public static void setViewLeftMargin(View view, int margin) {
        // The cast fails unless the parent's layout params support margins.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.leftMargin = margin;
        view.setLayoutParams(params);
    }

    public static void showNoNetworkDialog(Activity activity) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setTitle(R.string.no_network_connect);
        builder.setMessage(SOAgentServiceUtil.isChinaModel() ? R.string.no_network_connect_description_chn : R.string.no_network_connect_description);
        builder.setPositiveButton(R.string.ok, null);
        builder.show();
    }
}
