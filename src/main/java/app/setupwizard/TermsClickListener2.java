/*
 * Handles taps on the China terms screen, with the behaviour picked by an action code fixed at
 * construction. Action 0 opens the personal-information popup and action 1 opens the stop-setup
 * dialog, each only when the presenter's stored dialog is not already showing. Actions 2 and 3
 * call hideContent and showProgress on the presenter's controller, and any other code calls
 * resetState. The dialogs built here are stored back on the presenter so later taps can see them.
 */
package app.setupwizard;

import android.util.Log;
import android.view.View;

import agreement.DialogClickListener;
import app.bluetooth.helper.DeviceUtils;
import app.res.StringRes;
import app.widget.SafeClickListener;
import dialog.AlertDialogBuilder;
import alert.AlertDialogBuilderParams;
import dialog.AlertDialogHolder;
import app.alert.PopupDialog;

/**
 * Click listener for China T&C.
 */
public final class TermsClickListener2 extends SafeClickListener {
	
	public final int action;
	
	/**
	 * Supplies the activity, the controller and the two dialog fields read and written here.
	 */
	public final TermsChinaPresenter presenter;

	public TermsClickListener2(TermsChinaPresenter presenter, int action) {
		this.action = action;
		this.presenter = presenter;
	}

	@Override
	public final void onSafeClick(View view) {
		TermsChinaPresenter p = presenter;
		switch (action) {
			case 0: {
				app.dialog.AlertDialogHolder personalInfoDialog = p.personalInfoDialog;
				// A popup that exists and is showing ends the tap here, so repeated taps do not
				// stack popups; otherwise a fresh holder replaces any old one.
				if (personalInfoDialog != null) {
					PopupDialog dialog = (PopupDialog) personalInfoDialog.dialog;
                    if (dialog.isShowing()) {
						break;
					}
				}
                DeviceUtils.isVersionAtLeast(80000);
                String title = p.activity.getString(StringRes.collection_and_use_of_personal_information);
                String message = p.activity.getString(StringRes.china_msg_basic_personal_info_1) + "\n" + p.activity.getString(StringRes.china_msg_basic_personal_info_2);
                p.personalInfoDialog = new app.dialog.AlertDialogHolder(this.presenter.activity, title, message);
				((PopupDialog) p.personalInfoDialog.dialog).show();
				break;
			}
			case 1: {
				AlertDialogHolder stopDialog = p.stopDialog;
				if (stopDialog != null && stopDialog.isShowing()) {
					Log.w("Zenith_TermsAndConditionsActivityImplChina", "showStopDialog() : " + p.stopDialog.isShowing());
				} else {
					Log.w("Zenith_TermsAndConditionsActivityImplChina", "showStopDialog() : true");
                    DeviceUtils.isVersionAtLeast(80000);
                    String title = p.activity.getString(StringRes.cancel_setup, new Object[]{p.activity.getString(StringRes.device_name)});
                    String message = p.activity.getString(StringRes.message_cancel_setup);
                    String resume = p.activity.getString(StringRes.resume_setup);
                    String ok = p.activity.getString(StringRes.ok);
                    AlertDialogBuilder builder = new AlertDialogBuilder(p.activity);
					AlertDialogBuilderParams params = (AlertDialogBuilderParams) builder.params;
					params.title = title;
					params.message = message;
                    // OK goes to DialogClickListener with code 1 and the presenter, while the
                    // resume button uses DialogCancelListener code 0, which only cancels the
                    // dialog.
                    builder.setPositiveButton(ok, new DialogClickListener(1, p));
					builder.setNegativeButton(resume, new DialogCancelListener(0));
					AlertDialogHolder dialog = builder.create();
					dialog.setOnShowListener(new DialogShowListener(dialog, 0));
                    // Stored before show() so a tap arriving while the dialog is up finds it
                    // showing and logs instead of building another.
                    p.stopDialog = dialog;
					p.stopDialog.show();
				}
				break;
			}
			case 2: {
				p.controller.hideContent();
				break;
			}
            case 3: {
                p.controller.showProgress();
                break;
            }
			default: {
				p.controller.resetState();
				break;
			}
		}
	}

}
