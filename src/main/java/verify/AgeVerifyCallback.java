package verify;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import app.age.AgeVerificationListener;
import com.samsung.accessory.hearablemgr.module.setupwizard.AdultVerifyWebViewActivity;

/**
 * Ends the parent screen's age check: an account under the age limit goes on to the adult
 * verification page, an older one closes the screen with RESULT_OK, an unknown age does nothing.
 */
public final class AgeVerifyCallback implements AgeVerificationListener {
    public final int ageLimit;
    public final Activity activity;

    public AgeVerifyCallback(int ageLimit, Activity activity) {
        this.ageLimit = ageLimit;
        this.activity = activity;
    }

    @Override
    public void onAgeChecked(Integer age) {
        Log.i("OOB:VerifyAgeManager", "onComplete " + age);
        if (age == null) {
            return;
        }
        if (age < ageLimit) {
            activity.startActivityForResult(new Intent(activity, AdultVerifyWebViewActivity.class), AdultVerifyWebViewActivity.instanceId);
            return;
        }
        activity.setResult(Activity.RESULT_OK, new Intent());
        activity.finish();
    }
}
