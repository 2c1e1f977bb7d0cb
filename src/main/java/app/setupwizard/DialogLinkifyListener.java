/*
 * When a dialog appears, this turns the text in its standard message view into clickable links. It
 * does nothing if that view is missing or is not a TextView.
 */
package app.setupwizard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

public final class DialogLinkifyListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        View view = ((Dialog) dialogInterface).findViewById(android.R.id.message);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView != null) {
                textView.setAutoLinkMask(15);
                textView.setLinksClickable(true);
                // The auto-link mask takes effect when text is set, so the message that is already
                // shown is set again to apply the links.
                textView.setText(textView.getText());
            }
        }
    }
}
