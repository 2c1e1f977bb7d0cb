/*
 * Handles an asynchronous age result in one of two ways, picked by actionType. Type 0 treats the
 * payload as a TermsChinaPresenter, and every other type treats it as an AgeVerificationListener.
 * Both paths turn the result's string value into an int through d.f. The listener path hands the
 * age to onAgeChecked, or null when the string is missing. The presenter path decides whether all
 * optional items are shown and then refreshes the screen on the UI thread.
 */
package app.setupwizard;

import android.util.Log;

import app.age.AgeVerificationListener;
import app.callback.ResultCallback;
import app.check.NullCheck;
import app.common.RetailExperienceAppSupport;
import text.LogUtil;

import com.bumptech.glide.e_2;

public final class AgeCheckCallback implements ResultCallback {
    public final int actionType;
    public final Object payload;

    public AgeCheckCallback(int type, Object payload) {
        this.actionType = type;
        this.payload = payload;
    }

    @Override
    public final void onResult(RetailExperienceAppSupport result) {
        // The payload is cast to match the branch, so a payload of the other type for a given
        // actionType fails with ClassCastException.
        switch (this.actionType) {
            default: {
                AgeVerificationListener listener = (AgeVerificationListener) this.payload;
                NullCheck.checkParameter(listener, "$listener");
                NullCheck.checkParameter(result, "data");
                String value = (String) result.value;
                // A null or zero-length value never reaches d.f; the listener is told null instead
                // of a number.
                if (value != null && value.length() != 0) {
                    int age = com.bumptech.glide.d.f(value);
                    Log.i((String)"OOB:VerifyAgeManager", (String)("isAgeVerificationNeeded invoked " + age));
                    listener.onAgeChecked(age);
                    return;
                }
                Log.i((String)"OOB:VerifyAgeManager", (String)"isAgeVerificationNeeded invoked age data invalid");
                listener.onAgeChecked(null);
                return;
            }
            case 0: 
        }
        // Case 0 falls through its empty label to here, while the default branch always returns
        // before this point.
        TermsChinaPresenter presenter = (TermsChinaPresenter) this.payload;
        presenter.getClass();
        int age = com.bumptech.glide.d.f((String) result.value);
        // the optional items are shown only to users under 14
        presenter.showAllOptional = age < 14;
        e_2.s("Zenith_TermsAndConditionsActivityImplChina", LogUtil.buildMessage("Age: ", " showCheckBox: ", age).append(presenter.showAllOptional).toString());
        // runOnUiThread makes the TermsUiUpdater touch the views on the main thread, whichever
        // thread delivered this result. For example, age 13 gives showAllOptional true and age 14
        // gives false.
        TermsUiUpdater updater = new TermsUiUpdater(0, presenter);
        presenter.activity.runOnUiThread(updater);
    }
}
