package app.notification;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress dialog the notification screen shows while the app list is being retrieved.
 */
public class RetrieveDialog extends ProgressDialog {
    private CharSequence mMessage;

    public RetrieveDialog(Context context) {
        super(context);
    }

    public CharSequence getMessage() {
        return mMessage;
    }

    @Override
    public void setMessage(CharSequence message) {
        mMessage = message;
        super.setMessage(message);
    }
}
