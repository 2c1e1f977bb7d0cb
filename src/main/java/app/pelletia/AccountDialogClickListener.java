/*
 * Handles a dialog button press for account actions: mode 0 opens the sign-out relay screen, and
 * any other mode opens the account web page in a browser.
 */
package app.pelletia;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.samsung.accessory.hearablemgr.module.samsungaccount.view.webview.SaWebViewRelayActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;

public final class AccountDialogClickListener implements DialogInterface.OnClickListener {
	public final Context context;

	public final int mode;

	public AccountDialogClickListener(SettingsActivity activity, int mode) {
		this.mode = mode;
		this.context = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		Context context;
		switch (mode) {
			// The default branch is listed first, but Java still sends mode 0 to case 0; both
			// branches dismiss the dialog before starting anything.
			default: {
				context = this.context;
				dialog.dismiss();
				final Intent intent = new Intent(
						"android.intent.action.VIEW",
						Uri.parse("https://account.samsung.com")
				);
				// When no app can handle the view intent, the failure is logged instead of thrown.
				try {
					context.startActivity(intent);
				} catch (final ActivityNotFoundException e) {
					SaLog.error("SaUiUtils", "showProfileClickPopUp: No browser apps is available");
				}
				break;
			}
			case 0: {
				dialog.dismiss();

				context = this.context;
				final Intent intent = new Intent(context, SaWebViewRelayActivity.class);

				// The relay activity receives the action through the string extra named mode.
				intent.putExtra("mode", "sign_out");
				context.startActivity(intent);
			}
		}
	}
}
