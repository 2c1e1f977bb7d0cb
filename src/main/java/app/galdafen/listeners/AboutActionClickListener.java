/*
 * Handles taps on the about screen's action items, with the int given at construction choosing the
 * action. Type 0 opens the system app-details page for this app and type 2 opens it for the
 * companion package. Type 1 starts the update screen in the companion package. Any other value
 * shows the open source licence dialog. Every branch acts through the GaldaFenActivity passed in,
 * reading its isVersionChecked flag and calling its dialog and lifecycle methods, and each branch
 * returns on its own so no case falls through.
 */
package app.galdafen.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import alert.AlertDialogBuilderParams;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;
import app.device.address.DeviceInfo;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import dialog.AlertDialogBuilder;
import app.prefs.BaseScreen;
import app.res.StringRes;
import app.setupwizard.DialogCancelListener;
import app.widget.SafeClickListener;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.galdafen.GaldaFenActivity;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;

public final class AboutActionClickListener extends SafeClickListener {
    /**
     * Selects the branch in onSafeClick; every value outside 0 to 2, negatives included, reaches
     * the licence dialog.
     */
    public final int type;
    public final GaldaFenActivity activity;

    public AboutActionClickListener(GaldaFenActivity galdaFenActivity, int i) {
        super();
        this.type = i;
        this.activity = galdaFenActivity;
    }

    @Override
    public final void onSafeClick(View view) {
        int i = this.type;
        final GaldaFenActivity galdaFenActivity = this.activity;
        switch (i) {
            case 0:
                // The package: URI scheme is what the app-details settings action expects; here it
                // names this application's own package, read from the Application singleton.
                galdaFenActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:" + Application.instance.getPackageName())));
                return;
            case 1:
                Log.i("Zenith_GaldaFenActivity", "onClick::app update");
                // Until the activity has finished its version check, the tap only shows the
                // checking state and the screen stays open.
                if (galdaFenActivity.isVersionChecked) {
                    SamsungAnalyticsUtil.sendEvent("2204", "237", null, null);
                    // A negative result from getActiveNetworkInfo is treated as no network, so the
                    // failure message is shown and nothing is launched or reset.
                    if (Util.getActiveNetworkInfo() < 0) {
                        galdaFenActivity.showUpdateCheckFailed();
                        return;
                    }
                    boolean v = Application.coreService.isConnected();
                    com.bumptech.glide.e_2.s("Zenith_GaldaFenActivity", "startUpdateModuleActivity(" + v + ")");
                    // The intent carries a package but no action or component, so the platform
                    // resolves the target inside the companion package; connstatus passes the
                    // connection state read just above.
                    Intent intent = new Intent();
                    intent.setPackage(UhmFwUtil.getUhmPackageName());
                    intent.putExtra("connstatus", v);
                    intent.putExtra("isFromPlugin", true);
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, so the companion screen starts
                    // in a task of its own.
                    intent.addFlags(268435456);
                    intent.putExtra("isFromUpdateNotification", true);
                    try {
                        galdaFenActivity.startActivity(intent);
                    } catch (ActivityNotFoundException unused) {
                        Log.e("Zenith_GaldaFenActivity", "can not find activity, intent[" + intent + "]");
                    }
                    // The catch above only logs, so the activity finishes and the runtime update
                    // timer preference is reset to 0 even when no activity was found.
                    galdaFenActivity.finish();
                    BaseScreen.putLongPreference("preference_runtime_update_timer", 0L);
                    return;
                }
                galdaFenActivity.showUpdateChecking();
                return;
            case 2:
                SamsungAnalyticsUtil.sendEvent("2203", "237", null, null);
                // Same settings page as type 0, but built for the companion package name instead
                // of this app's.
                galdaFenActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.parse("package:".concat(UhmFwUtil.getUhmPackageName()))));
                return;
            default:
                SamsungAnalyticsUtil.sendEvent("2343", "237", null, null);
                com.bumptech.glide.e_2.s("Zenith_GaldaFenActivity", "alertDialog");
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(galdaFenActivity);
                String string = galdaFenActivity.getString(StringRes.legal_info_open_source_licenses);
                AlertDialogBuilderParams alertDialogBuilderParams = (AlertDialogBuilderParams) alertDialogBuilder.params;
                // The title and, below, the message and cancelable flag are written straight into
                // the builder's params object before show is called.
                alertDialogBuilderParams.title = string;
                AssetManager assets = galdaFenActivity.getAssets();
                StringBuilder sb = new StringBuilder();
                // Copy the bundled open source notice into memory byte by byte
                try {
                    // The text is decoded once, with the platform default charset, after the whole
                    // asset has been read. If opening or reading throws, nothing is appended and
                    // the dialog shows an empty message.
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(assets.open("Open_source_Announcement.txt"));
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    while (true) {
                        int read = bufferedInputStream.read();
                        if (read == -1) {
                            break;
                        }
                        byteArrayOutputStream.write(read);
                    }
                    sb.append(new String(byteArrayOutputStream.toByteArray(), Charset.defaultCharset()));
                    bufferedInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                alertDialogBuilderParams.message = sb.toString();
                // OK gets a DialogCancelListener built with 5, and the dialog is also cancelable,
                // so it can be dismissed without pressing OK.
                alertDialogBuilder.setPositiveButton(StringRes.ok, new DialogCancelListener(5));
                alertDialogBuilderParams.cancelable = true;
                alertDialogBuilder.show();
                return;
        }
    }
}
