// Stand-in for the Sesl AlertController's layout pass, outside code that no registry here serves: the controller and the dialog view it lays out.
package compat;

import android.view.View;

public final class AlertDialogHolder {
    public final AlertController controller;
    public final View dialogView;

    public AlertDialogHolder(AlertController controller, View dialogView) {
        this.controller = controller;
        this.dialogView = dialogView;
    }
}
