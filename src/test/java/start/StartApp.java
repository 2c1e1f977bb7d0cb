package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.asset.PrivacyNotice;
import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.stms.EulaNotice;

import app.device.HostDashboardTable;
import app.device.HostDeviceTable;
import app.device.SignedInAccount;
import app.prefs.BaseScreen;

import standin.StandInEarbudLink;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.bytecode.Sandbox;

// Starts the app under Robolectric as Android does when the user taps its icon: the manifest's
// Application, then the launcher intent (or the one intent the start.* properties give, as
// `am start` would), following each activity started until one stays resumed. Prints that screen's
// view tree and writes it as a PNG under target/start/. Not a test: it asserts nothing, and the
// build's test run leaves it out (pom.xml); the README gives the command.
@RunWith(StartApp.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    // The phone's host manager, another app: it owns the device list and hands new earbuds over.
    private static final String HOST = "com.samsung.android.app.watchmanager";
    // The earbuds' host manager on newer phones (About names its version), and the version each
    // host manager reports.
    private static final String BUDS_HOST = "com.samsung.accessory.budsunitemgr";
    private static final String HOST_VERSION = "2.2.0";

    // Robolectric 4.18.1 prints each broadcast's receivers to stderr: the start leaves that out.
    // Its native graphics copy the fonts/ folder found first on the class path, and the app has a
    // package of that name: while Robolectric sets up, fonts/ is taken from the jars.
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            System.setErr(new PrintStream(System.err, true) {
                @Override
                public PrintStream format(String format, Object... args) {
                    return format.startsWith("Intent = %s; Matching wrappers") ? this : super.format(format, args);
                }
            });
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            Thread.currentThread().setContextClassLoader(new ClassLoader(loader) {
                @Override
                public URL getResource(String name) {
                    if (name.startsWith("fonts/")) {
                        try {
                            for (URL url : Collections.list(getParent().getResources(name))) {
                                if (url.getProtocol().equals("jar")) {
                                    return url;
                                }
                            }
                        } catch (IOException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                    return super.getResource(name);
                }
            });
            try {
                super.beforeTest(sandbox, method, bootstrappedMethod);
            } finally {
                Thread.currentThread().setContextClassLoader(loader);
            }
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Uri devices;

    @Test
    public void start() throws Exception {
        // The host plays the app's sounds; Robolectric decodes no audio, so each is taken as a short clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // start.oneui: the platform version the phone reports (80000 and up opens the 8.x screens).
        // Such a phone is the maker's, with the motion sensors and head-tracking effect that spatial
        // audio needs.
        if (System.getProperty("start.oneui") != null) {
            ShadowSystemProperties.override("ro.build.version.oneui", System.getProperty("start.oneui"));
            ShadowBuild.setManufacturer("samsung");
            ShadowSensorManager sensors = Shadow.extract(app.getSystemService(SensorManager.class));
            sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE));
            sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_GAME_ROTATION_VECTOR));
            ShadowSystemProperties.override("SEC_FLOATING_FEATURE_AUDIO_SUPPORT_HEADTRACKING_EFFECT", "true");
        }
        // start.salesCode: the phone's sales code (KOO is Korea's). start.accountAge: an account is
        // signed in, that many years old; with start.childAccount=true a family child account.
        if (System.getProperty("start.salesCode") != null) {
            ShadowSystemProperties.override("ro.csc.sales_code", System.getProperty("start.salesCode"));
        }
        if (System.getProperty("start.accountAge") != null) {
            SignedInAccount.signIn(Integer.getInteger("start.accountAge"), Boolean.getBoolean("start.childAccount"));
        }
        installHost();
        if (!"false".equals(System.getProperty("start.paired"))) {
            pair();
        }
        Intent next = intent();
        System.out.println("start: " + describe(next));
        if (!send(next)) {
            return;
        }
        while ((next = nextStart()) != null) {
            openActivity(next);
        }
        while (stack.size() > 1 && stack.peek().get().isFinishing()) {
            stack.pop().pause().stop().destroy();
            stack.peek().restart().resume();
            settle();
        }
        if (stack.isEmpty()) {
            System.out.println("no screen of the app opens");
            return;
        }
        if (stack.peek().get().isFinishing()) {
            System.out.println("no screen of the app stays open; the last one resumed:");
        }
        show(stack.peek().get());
    }

    // The host managers are installed as a phone has them, each a package with its version; the
    // device manager's launcher entry makes intents for it resolve, and its device and dashboard
    // tables answer the app.
    private void installHost() {
        for (String name : new String[]{HOST, BUDS_HOST}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionName = HOST_VERSION;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
        ResolveInfo host = new ResolveInfo();
        host.activityInfo = new ActivityInfo();
        host.activityInfo.packageName = HOST;
        host.activityInfo.name = HOST + ".Main";
        for (String category : new String[]{Intent.CATEGORY_INFO, Intent.CATEGORY_LAUNCHER}) {
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(category).setPackage(HOST), host);
        }
        devices = HostDeviceTable.install();
        HostDashboardTable.install();
    }

    // The stand-in earbuds (stubs/standin) paired through the host manager: in its device table,
    // bonded and connected on Bluetooth, and the app's last launched device. Setup is not done yet,
    // unless start.setupDone is true (a returning user, who agreed to the terms in setup: the app
    // connects and opens its home screen).
    private void pair() {
        BluetoothDevice earbuds = StandInEarbudLink.pair();
        ContentValues row = new ContentValues();
        row.put("bt_id", earbuds.getAddress());
        row.put("package_name", "com.samsung.accessory.zenithmgr");
        row.put("device_name", earbuds.getName());
        app.getContentResolver().insert(devices, row);
        BaseScreen.putPreference("launch_activity.last_bt_address", earbuds.getAddress(), "manager", false);
        if ("true".equals(System.getProperty("start.setupDone"))) {
            BaseScreen.putBooleanPreference("preference_setup_wizard.done", true);
            // Agreed to the terms during setup, as the terms screen stores it on Agree.
            TermsAndConditionsActivity.setPrivacyNoticeVersion(PrivacyNotice.create().getVersion());
            TermsAndConditionsActivity.setEulaVersion(new EulaNotice().getVersion());
        }
    }

    // The launcher intent, or the one that start.component, start.action and start.extras give.
    private Intent intent() {
        String component = System.getProperty("start.component", "");
        String action = System.getProperty("start.action", "");
        String extras = System.getProperty("start.extras", "");
        Intent intent;
        if (component.isEmpty() && action.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            ActivityInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0).activityInfo;
            intent.setPackage(null).setClassName(launcher.packageName, launcher.name)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        } else {
            intent = new Intent(action.isEmpty() ? null : action);
            if (!component.isEmpty()) {
                intent.setComponent(ComponentName.unflattenFromString(component.contains("/") ? component
                        : app.getPackageName() + "/" + component));
            }
        }
        for (String extra : extras.split(",")) {
            if (extra.isEmpty()) {
                continue;
            }
            String[] nameType = extra.substring(0, extra.indexOf('=')).split(":");
            String value = extra.substring(extra.indexOf('=') + 1);
            String type = nameType.length > 1 ? nameType[1] : "string";
            if (type.equals("int")) {
                intent.putExtra(nameType[0], Integer.parseInt(value));
            } else if (type.equals("boolean")) {
                intent.putExtra(nameType[0], Boolean.parseBoolean(value));
            } else {
                intent.putExtra(nameType[0], value);
            }
        }
        return intent;
    }

    // Hands the intent to the app's activity, service or receiver that answers it.
    private boolean send(Intent intent) throws Exception {
        PackageManager pm = app.getPackageManager();
        ComponentName target = intent.getComponent();
        if (target != null && !target.getPackageName().equals(app.getPackageName())) {
            System.out.println("leaves the app: " + describe(intent));
            return false;
        }
        if (resolves(pm.queryIntentActivities(intent, 0))) {
            openActivity(intent);
        } else if (resolves(pm.queryIntentServices(intent, 0))) {
            ComponentName service = target != null ? target : pm.queryIntentServices(intent, 0).get(0).getComponentInfo().getComponentName();
            Robolectric.buildService(Class.forName(service.getClassName()).asSubclass(Service.class), intent).create().startCommand(0, 1);
            System.out.println("service started: " + service.getClassName());
        } else if (resolves(pm.queryBroadcastReceivers(intent, 0))) {
            app.sendBroadcast(intent);
            System.out.println("broadcast sent");
        } else {
            System.out.println("nothing in the manifest answers: " + describe(intent));
            return false;
        }
        return true;
    }

    private boolean resolves(List<ResolveInfo> found) {
        for (ResolveInfo info : found) {
            if (info.getComponentInfo().packageName.equals(app.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    // Creates, starts and resumes the activity the intent names; the one below pauses and stops,
    // and ends if it finished.
    private void openActivity(Intent intent) throws Exception {
        ComponentName target = intent.getComponent();
        if (target == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            target = info == null ? null : info.getComponentInfo().getComponentName();
        }
        if (target == null || !target.getPackageName().equals(app.getPackageName())) {
            System.out.println("leaves the app: " + describe(intent));
            return;
        }
        System.out.println("opens " + target.getClassName());
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null) {
            below.pause();
        }
        stack.push(Robolectric.buildActivity(Class.forName(target.getClassName()).asSubclass(Activity.class), intent).setup());
        if (below != null) {
            below.stop();
            if (below.get().isFinishing()) {
                below.destroy();
                stack.remove(below);
            }
        }
    }

    // The next activity started; a start that waits on a timer gets up to two seconds.
    private Intent nextStart() {
        settle();
        for (int i = 0; i < 20; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
        return null;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        if (Application.coreService != null && Application.coreService.getWorker() != null) {
            shadowOf(Application.coreService.getWorker().getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String describe(Intent intent) {
        return intent + (intent.getExtras() == null ? "" : " " + intent.getExtras());
    }

    // Prints the screen's class and visible views, and writes the screen as target/start/<class>.png.
    private static void show(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, display.widthPixels, display.heightPixels);
        System.out.println("resumed: " + activity.getClass().getName());
        print(decor, 0, activity.getResources());

        Bitmap bitmap = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("basedir", "."), "target/start/" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file.getPath());
    }

    private static void print(View view, int depth, Resources res) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getClass().getSimpleName();
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(name.isEmpty() ? view.getClass().getName() : name);
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(res.getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText().toString().replace("\n", "\\n")).append('"');
        }
        if (view instanceof Checkable) {
            line.append(((Checkable) view).isChecked() ? " checked" : " unchecked");
        }
        line.append(view.isEnabled() ? " enabled" : " disabled");
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1, res);
            }
        }
    }
}
