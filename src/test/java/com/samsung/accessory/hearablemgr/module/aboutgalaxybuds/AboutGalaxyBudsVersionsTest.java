/*
 * Installs a fake host manager package and checks that the about screen formats both its version
 * and this app's BuildConfig version.
 */
package com.samsung.accessory.hearablemgr.module.aboutgalaxybuds;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.BuildConfig;
import com.samsung.accessory.hearablemgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class AboutGalaxyBudsVersionsTest {
    // About shows the installed host manager's version and this app's own.
    @Test
    public void showsTheHostAndAppVersions() {
        // applicationInfo is filled in with the same package name, so the entry registered by
        // installPackage is complete and can be found by the package name with versionName 2.2.0.
        PackageInfo host = new PackageInfo();
        host.packageName = "com.samsung.accessory.budsunitemgr";
        host.versionName = "2.2.0";
        host.applicationInfo = new ApplicationInfo();
        host.applicationInfo.packageName = host.packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(host);

        AboutGalaxyBudsActivity about = Robolectric.buildActivity(AboutGalaxyBudsActivity.class).setup().get();

        // Both texts share the "Version " prefix. The host's number comes from the installed 2.2.0
        // and the app's from its build constant, so the second check follows any version change.
        assertEquals("Version 2.2.0", ((TextView) about.findViewById(R.id.text_buds_unite_version)).getText().toString());
        assertEquals("Version " + BuildConfig.VERSION_NAME,
                ((TextView) about.findViewById(R.id.text_plugin_version)).getText().toString());
    }
}
