// Stand-in for androidx.fragment.app.DialogFragment, outside code that no registry here serves: a fragment shown in its own dialog, removed when the dialog goes away.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener {
    // The dialog, under both names callers use.
    public Dialog mDialog;
    public Dialog C0;
    public final DialogInterface.OnDismissListener mOnDismissListener = dialog -> {
        if (mDialog != null) {
            DialogFragment.this.onDismiss(mDialog);
        }
    };
    private boolean dismissed;

    public void dismiss() {
        if (dismissed) {
            return;
        }
        dismissed = true;
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
        }
        if (manager != null) {
            a_2 transaction = new a_2(manager);
            transaction.g(0, this, null, a_2.OP_REMOVE);
            transaction.d();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mDialog == null) {
            // A plain Dialog is made on first start and there is no onCreateDialog hook, whereas
            // the library builds the dialog through onCreateDialog, which subclasses can override.
            setDialog(new Dialog(requireContext()));
            View view = getView();
            if (view != null && view.getParent() == null) {
                mDialog.setContentView(view);
            }
            mDialog.setOnCancelListener(this);
            mDialog.setOnDismissListener(mOnDismissListener);
        }
        if (!dismissed) {
            mDialog.show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mDialog != null) {
            mDialog.hide();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mDialog != null) {
            mDialog.setOnDismissListener(null);
            mDialog.dismiss();
            setDialog(null);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }

    public void onDismiss(DialogInterface dialog) {
        dismiss();
    }

    private void setDialog(Dialog dialog) {
        mDialog = dialog;
        C0 = dialog;
    }
}
