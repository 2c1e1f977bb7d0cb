package ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.common.ui.ResponsiveWidthUtil;
import com.samsung.accessory.hearablemgr.common.ui.UiUtil;

/**
 * View helpers shared by the screens and cards; the work is done by UiUtil where both have it.
 */
public final class ViewUtils {

    public static void setViewEnabled(View view, boolean enabled) {
        UiUtil.setEnabledWithChildren(view, enabled);
    }

    public static void setEnabled(View view, boolean enabled) {
        UiUtil.setEnabledWithChildren(view, enabled);
    }

    public static void setEnabledState(View view, boolean enabled) {
        UiUtil.setEnabledWithChildren(view, enabled);
    }

    public static void setEnabledRecursive(View view, boolean enabled) {
        UiUtil.setEnabledWithChildren(view, enabled);
    }

    public static void setChildrenEnabled(View view, boolean enabled) {
        UiUtil.setEnabledWithChildren(view, enabled);
    }

    public static void setMenuEnabled(View view, boolean enabled) {
        UiUtil.setEnabledWithChildren(view, enabled);
    }

    public static void setSwitchEnabled(View view, boolean enabled) {
        UiUtil.setEnabledWithChildren(view, enabled);
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void setVisibleIf(View view, boolean visible) {
        setVisible(view, visible);
    }

    public static String formatDateTime(long millis) {
        return UiUtil.millisToString(millis);
    }

    public static String formatTime(long millis) {
        return UiUtil.millisToString(millis);
    }

    public static float dpToPx(float dp) {
        return UiUtil.DP_TO_PX(dp);
    }

    public static void setWidth(View view, int width) {
        UiUtil.setViewWidth(view, width);
    }

    public static void applyOffset(View view, int width) {
        UiUtil.setViewWidth(view, width);
    }

    /**
     * Hides the toolbar's own title view (its first TextView child).
     */
    public static void setupToolbar(ViewGroup toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                child.setVisibility(View.GONE);
                return;
            }
        }
    }

    /**
     * Fits the view to the responsive width on wide screens; phones keep the layout's width.
     */
    public static void adjustLayout(Activity activity, View view) {
        Integer width = ResponsiveWidthUtil.calcResponsiveWidth(activity.getResources().getConfiguration());
        if (width != null) {
            UiUtil.setViewWidth(view, width);
        }
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Turns a string that carries HTML markup into its plain text.
     */
    public static String formatText(String text) {
        return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
    }

    public static void showNoNetworkDialog(Activity activity) {
        UiUtil.showNoNetworkDialog(activity);
    }
}
