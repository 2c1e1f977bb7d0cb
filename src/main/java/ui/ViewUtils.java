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

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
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
}
