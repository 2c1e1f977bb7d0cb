/*
 * Handles the answer to an age check on the terms screen. A true answer opens the parent consent
 * screen for a result; a false answer continues setup only when the constructor flag is set.
 */
package app.setupwizard2;

import android.content.Intent;

import app.bluetooth.helper.ClientIdProvider;

import com.samsung.accessory.hearablemgr.module.setupwizard.AskParentActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import app.callback.AgeVerificationListener;

public final class TermsResultCallback implements AgeVerificationListener {
    public final boolean finishOnDecline;
    public final TermsAndConditionsActivity activity;

    public TermsResultCallback(TermsAndConditionsActivity termsAndConditionsActivity, boolean finishOnDecline) {
        this.activity = termsAndConditionsActivity;
        this.finishOnDecline = finishOnDecline;
    }

    /**
     * obj must be a Boolean, or the cast fails, and the method returns null on every path.
     */
    @Override
    public final Object onResult(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            this.activity.startActivityForResult(new Intent(this.activity, AskParentActivity.class), ClientIdProvider.REQUEST_CODE_ASK_PARENT);
            return null;
        }
        // When the flag is false, a false answer does nothing.
        if (!this.finishOnDecline) {
            return null;
        }
        int i = TermsAndConditionsActivity.DEFAULT_REQUEST_CODE;
        this.activity.onClickButtonContinueStart2();
        return null;
    }
}
