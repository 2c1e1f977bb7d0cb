/*
 * Dispatches a click on a home screen earbud control by the kind given at construction. Rename,
 * connect and search go straight to the activity, disconnect goes to the core service, and unpair
 * only shows a confirmation dialog.
 */
package homeui;

import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;

import app.home.receiver.RenameDialogClickListener;
import dialog.AlertDialogBuilder;

/**
 * The home screen's earbud actions: 0 renames, 1 unpairs after asking, 2 disconnects, 3 connects,
 * 4 opens the search.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final HomeOneUI8xActivity activity;
    public final int kind;

    public ActionClickListener(HomeOneUI8xActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                HomeOneUI8xActivity.showRenameDialog(activity, view);
                return;
            case 1: {
                AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                builder.setTitle(R.string.unpair);
                builder.setMessage(R.string.unpair_dialog_message);
                // The unpair itself runs only from this positive button's listener, built with
                // kind 1 and the same activity.
                builder.setPositiveButton(R.string.unpair, new RenameDialogClickListener(activity, 1));
                builder.setNegativeButton(android.R.string.cancel, null);
                builder.show();
                return;
            }
            case 2:
                // This goes through the app-wide core service, not the activity.
                Application.coreService.disconnectDevice();
                return;
            case 3:
                activity.requestConnectToDevice();
                return;
            // Kind 4 and any value outside 0 to 3 open the search screen.
            default:
                activity.startActivity(new Intent(activity, SearchResultActivity.class));
                return;
        }
    }
}
