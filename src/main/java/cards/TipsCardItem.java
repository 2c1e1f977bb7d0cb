package cards;

import android.view.View;

/**
 * One page of the home tips card: its text, optional icon (-1 for none), the two button labels
 * (an empty label hides that button) and the listener both buttons share.
 */
public final class TipsCardItem {
    public final String text;
    public final int iconRes;
    public final String cancelText;
    public final String actionText;
    public final View.OnClickListener listener;

    public TipsCardItem(String text, int iconRes, String cancelText, String actionText, View.OnClickListener listener) {
        this.text = text;
        this.iconRes = iconRes;
        this.cancelText = cancelText;
        this.actionText = actionText;
        this.listener = listener;
    }
}
