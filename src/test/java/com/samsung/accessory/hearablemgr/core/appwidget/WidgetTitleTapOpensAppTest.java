/*
 * Installs a package under the host manager's name, then taps the title area in two places. The
 * first is a cover widget created through the widget manager shadow. The second is the lock-screen
 * views the app sends back when the request broadcast goes out. After each tap the next started
 * activity must be the launch activity, and no toast may show during the test.
 */
package com.samsung.accessory.hearablemgr.core.appwidget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.appwidget.coverwidget.CoverWidgetMasterProvider;
import com.samsung.accessory.hearablemgr.module.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class WidgetTitleTapOpensAppTest {
    // With the host manager installed, tapping the title of the cover widget and of the lock-screen
    // widget asks the keyguard to open the app after unlock, and the app opens.
    @Test
    public void titleTapsOpenTheApp() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Only the package name is set; the package just has to exist in the package manager.
        PackageInfo host = new PackageInfo();
        host.packageName = "com.samsung.android.app.watchmanager";
        shadowOf(app.getPackageManager()).installPackage(host);
        int cover = shadowOf(AppWidgetManager.getInstance(app)).createWidget(CoverWidgetMasterProvider.class, R.layout.cover_widget_view);

        tapTitle(shadowOf(AppWidgetManager.getInstance(app)).getViewFor(cover));
        // getNextStartedActivity removes the intent it returns, so this check consumes the start
        // caused by the cover tap.
        assertEquals(LaunchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Drops any other queued starts, so the second check sees only the lock-screen tap.
        shadowOf(app).clearNextStartedActivities();
        app.sendBroadcast(new Intent("com.samsung.android.intent.action.REQUEST_SERVICEBOX_REMOTEVIEWS"));
        ShadowLooper.idleMainLooper();
        RemoteViews lockScreen = null;
        // Scans every broadcast sent so far. If several answers went out the last one wins; if
        // none did, lockScreen stays null and apply throws.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("com.samsung.android.intent.action.RESPONSE_SERVICEBOX_REMOTEVIEWS".equals(sent.getAction())) {
                lockScreen = sent.getParcelableExtra("origin");
            }
        }
        // Applying the RemoteViews into a throwaway parent gives real views whose click handlers
        // fire like the cover widget's.
        tapTitle(lockScreen.apply(app, new FrameLayout(app)));
        assertEquals(LaunchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The toast count covers the whole test, so neither tap may show one.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    /**
     * Clicks the title container, then runs posted main-looper work so any activity start is
     * recorded before the caller checks.
     */
    private static void tapTitle(View widget) {
        widget.findViewById(R.id.widget_title_container).performClick();
        ShadowLooper.idleMainLooper();
    }
}
