/*
 * Handles taps on the About screen's entries, choosing what to do from the action id fixed at
 * construction. Ids 0 and 2 open the system app-details settings page, for this app or for a fixed
 * package. Id 1 starts the external update flow, but only once the activity has finished its
 * version check and the network check passes; otherwise it shows the activity's checking or failed
 * state. Any other id shows a dialog holding an open-source notice read from the app's assets.
 */
package app.about.click;

import app.setupwizard.DialogCancelListener;

import app.res.StringRes;

import app.prefs.BaseScreen;

import app.widget.SafeClickListener;


import com.samsung.accessory.hearablemgr.common.util.Util;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.aboutgalaxybuds.AboutGalaxyBudsActivity;

import alert.AlertDialogBuilderParams;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;



import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import dialog.AlertDialogBuilder;

public final class AboutClickListener extends SafeClickListener {
    /**
     * Selects the branch in onSafeClick: 0, 1 and 2 have their own cases, and every other value,
     * including negatives, falls to the license dialog.
     */
    public final int actionId;
    /**
     * Screen that owns this listener; it starts activities, supplies strings and assets, holds the
     * version-check flag, and is finished after an update launch.
     */
    public final AboutGalaxyBudsActivity activity;

    public AboutClickListener(final @NonNull AboutGalaxyBudsActivity activity, final int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onSafeClick(final View v) {
        final AboutGalaxyBudsActivity activity = this.activity;
        switch (actionId) {
            // Builds a "package:" URI from this app's own package name so the settings screen
            // opens on this app.
            case 0:
                // app info
                activity.startActivity(
                        new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                .setData(
                                        Uri.parse(
                                                String.format("package:%s", Application.instance.getPackageName())
                                        )
                                )
                );
                break;
            case 1:
                // app update
                Log.i("Zenith_AboutGalaxyBudsActivity", "onClick::app update");
                // While the activity has not finished its version check, a tap only shows the
                // checking state and launches nothing.
                if (activity.isVersionChecked) {
                    SamsungAnalyticsUtil.sendEvent("2204", "237", null, null);
                    // A negative result from getActiveNetworkInfo routes to showUpdateCheckFailed
                    // instead of launching.
                    if (Util.getActiveNetworkInfo() >= 0) {
                        // The current connection state is logged and then passed to the launched
                        // screen in the "connstatus" extra.
                        final boolean isConnected = Application.coreService.isConnected();
                        e_2.s(
                                "Zenith_AboutGalaxyBudsActivity",
                                String.format("startUpdateModuleActivity(%s)", isConnected)
                        );
                        // The intent sets no action, only a target package from UhmFwUtil plus
                        // extras naming this app as the requester.
                        final Intent intent = new Intent();
                        intent.setPackage(UhmFwUtil.getUhmPackageName());
                        final String extraIsConnected = "connstatus";
                        intent.putExtra(extraIsConnected, isConnected);
                        final String extraIsFromPlugin = "isFromPlugin";
                        intent.putExtra(extraIsFromPlugin, true);
                        final String extraPackage = "package_plugin_request";
                        intent.putExtra(extraPackage, Application.instance.getPackageName());
                        // NEW_TASK keeps the launched screen out of this activity's task, which is
                        // finished right after the launch.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        final String extraIsFromUpdateNotification = "isFromUpdateNotification";
                        intent.putExtra(extraIsFromUpdateNotification, true);
                        // A missing target activity is only logged, so the tap does not crash.
                        try {
                            activity.startActivity(intent);
                        } catch (final ActivityNotFoundException activityNotFoundException) {
                            Log.e(
                                    "Zenith_AboutGalaxyBudsActivity",
                                    String.format("can not find activity, intent[%s]", intent)
                            );
                        }
                        // Runs whether or not the launch succeeded, so the screen closes and the
                        // preference is reset in both cases.
                        activity.finish();
                        final String preferenceName = "preference_runtime_update_timer";
                        // Stores 0 under "preference_runtime_update_timer" after every launch
                        // attempt.
                        BaseScreen.putLongPreference(preferenceName, 0L);
                    } else {
                        activity.showUpdateCheckFailed();
                    }
                } else {
                    activity.showUpdateChecking();
                }
                break;
            // Same settings page as case 0, but for a fixed package name instead of this app.
            case 2:
                // buds app info
                activity.startActivity(
                        new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                                .setData(
                                        Uri.parse("package:com.samsung.accessory.budsunitemgr")
                                )
                );
                break;
            default:
                // opensource
                e_2.s("Zenith_AboutGalaxyBudsActivity", "alertDialog");
                // Reached for any action id other than 0, 1 or 2.
                final AlertDialogBuilder builder = new AlertDialogBuilder(activity);
                final String title = activity.getString(StringRes.legal_info_open_source_licenses);
                // Title, message and cancelable are set on the builder's params object directly,
                // not through builder methods.
                final AlertDialogBuilderParams params = (AlertDialogBuilderParams) builder.params;
                params.title = title;
                final AssetManager assets = activity.getAssets();
                // Starts empty, so if the asset cannot be read the dialog still shows, with an
                // empty message.
                String announcement = "";
                try {
                    final InputStream inputStream = new BufferedInputStream(assets.open("Open_source_Announcement.txt"));
                    final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // Copies the asset one byte at a time until read returns -1, holding the whole
                    // file in memory.
                    while (true) {
                        final int byteRead = inputStream.read();
                        if (byteRead == -1) {
                            break;
                        }
                        outputStream.write(byteRead);
                    }
                    // Decodes with the platform default charset.
                    announcement = new String(outputStream.toByteArray(), Charset.defaultCharset());
                    inputStream.close();
                } catch (final IOException ioException) {
                    ioException.printStackTrace();
                }
                params.message = announcement;
                builder.setPositiveButton(StringRes.ok, new DialogCancelListener(4));
                // Lets the user dismiss the dialog without pressing OK, for example with the back
                // button.
                params.cancelable = true;
                builder.show();
        }
    }
}
