/*
 * Once a dialog is shown, makes clickable spans in its text respond to taps by installing
 * LinkMovementMethod on the TextView found by a fixed framework id.
 */
package agreement;

import android.app.Dialog;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Log.d("Zenith_ReAgreeingDialog", "mOnShow.onShow()");
        ((TextView) ((Dialog) dialogInterface).findViewById(16908299)).setMovementMethod(LinkMovementMethod.getInstance());
    }
}
