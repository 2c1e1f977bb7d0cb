package core;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.bluetooth.leaudio.BluetoothLeAudioStaticUtil;

import app.prefs.BaseScreen;
import app.system.CommonUtils2;

/**
 * The application context for the code that runs outside a screen (the update agent, the widgets,
 * network callbacks), and the checks that go with it: offline finding, push, colours.
 */
public final class AppContext {

    private static final String TAG = "Zenith_AppContext";

    private static final String FMM_PACKAGE = "com.samsung.android.fmm";
    private static final String GMS_PACKAGE = "com.google.android.gms";

    // Names of earbuds that support LE audio are limited in bytes, other names in characters.
    public static boolean isByteLengthDevice(BluetoothDevice device) {
        return BluetoothLeAudioStaticUtil.isLeAudioDevice(device);
    }

    public static int resolveColor(View view, int attr) {
        TypedValue value = new TypedValue();
        Context viewContext = view.getContext();
        if (!viewContext.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId != 0 ? viewContext.getColor(value.resourceId) : value.data;
    }

    /** The overlay colour, at the given opacity, drawn over the background colour. */
    public static int layerColor(int background, float alpha, int overlay) {
        float a = Color.alpha(overlay) / 255f * alpha;
        float b = Color.alpha(background) / 255f;
        float outA = a + b * (1f - a);
        if (outA == 0f) {
            return Color.TRANSPARENT;
        }
        int r = (int) ((Color.red(overlay) * a + Color.red(background) * b * (1f - a)) / outA);
        int g = (int) ((Color.green(overlay) * a + Color.green(background) * b * (1f - a)) / outA);
        int bl = (int) ((Color.blue(overlay) * a + Color.blue(background) * b * (1f - a)) / outA);
        return Color.argb((int) (outA * 255f), r, g, bl);
    }

    public enum SizeClass {
        PHONE,
        TABLET
    }

    // The widgets lay out their cells by the kind of screen.
    public static SizeClass sizeClass(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600 ? SizeClass.TABLET : SizeClass.PHONE;
    }

    public static Context wrapContext(Context base) {
        return new ContextWrapper(base);
    }

    // Offline finding needs the finding app, in a version that declares support for it.
    public static boolean isAppAvailable(Context context, String address) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(FMM_PACKAGE, PackageManager.GET_META_DATA);
            return info.metaData != null && info.metaData.getBoolean("com.samsung.android.fmm.supportFME");
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean supportsOfflineFinding(Context context, String address) {
        return address != null && isAppAvailable(context, address);
    }

    public static void startOfflineFinding(Activity activity, String address) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(FMM_PACKAGE);
        if (intent == null) {
            Log.w(TAG, "startOfflineFinding() : no finding app");
            return;
        }
        intent.putExtra("android.bluetooth.device.extra.DEVICE", address);
        activity.startActivity(intent);
    }

    // Without Google Play services the update server reaches the phone through the other push.
    public static boolean isAlternatePush() {
        try {
            Application.instance.getPackageManager().getPackageInfo(GMS_PACKAGE, 0);
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    // A download waits for Wi-Fi: updates are set to Wi-Fi only and no Wi-Fi is connected.
    public static boolean isWifiDownloadRequested() {
        return CommonUtils2.getAutoUpdateState() == 2 && !BaseScreen.isWifiConnected(Application.instance);
    }
}
