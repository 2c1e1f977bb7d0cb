package db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;

import app.system.CommonUtils2;
import fotadb.RegistrationStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class UpdateAgentRegistrationTest {
    // On a phone with Google Play services, the update agent's full reset writes the registration
    // state, and the push check that follows, finding no push id, writes its status; both go to
    // the register table, and the status reads back.
    @Test
    public void resetAndPushCheckWriteARegistrationThatReadsBack() {
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(gms);
        CommonUtils2.resetFotaDatabase(RuntimeEnvironment.getApplication());

        assertFalse(CommonUtils2.isRegistrationActive());
        assertFalse(CommonUtils2.isPushRegistered());
        RegistrationStore.Registration registration = RegistrationStore.getRegistration();
        assertEquals(0, registration.registerState);
        assertEquals(0, registration.pushStatus);
    }
}
