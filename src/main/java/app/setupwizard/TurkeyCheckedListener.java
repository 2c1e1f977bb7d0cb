/*
 * Handles check changes for the Turkey consent screen owned by a `TermsGdprPresenter`: kind 0
 * means its `eulaItem`, any other value its `termsCheckBox`. Saving to the controller's
 * `checkedStates` map uses the same `userToggled` and `TermsAndConditionsActivity` test as the
 * other checked listeners. Each change then runs `updateAllCheckBoxState` before
 * `updateTurkeyContinueButton`.
 */
package app.setupwizard;

import android.util.Log;
import android.widget.CompoundButton;

import app.bluetooth.helper.DeviceUtils;

import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

public final class TurkeyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Only two cases exist, so 1, 2 and every other value act on `termsCheckBox`, whatever box the
     * listener is attached to.
     */
    public final int kind;
    public final TermsGdprPresenter owner;

    public TurkeyCheckedListener(TermsGdprPresenter owner, int value) {
        this.kind = value;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 0: EULA, otherwise: diagnostic data
        switch (this.kind) {
            case 0:
                TermsGdprPresenter termsGdprPresenter = this.owner;
                DeviceUtils.isVersionAtLeast(80000);
                // A change is saved to checkedStates by title only when it is flagged userToggled on
                // a TermsAndConditionsActivity. Unsaved changes still update the boxes and the
                // button below.
                if ((termsGdprPresenter.activity instanceof TermsAndConditionsActivity) && termsGdprPresenter.eulaItem.userToggled) {
                    Log.i("Zenith_TermsAndConditionsActivityImplTurkey", termsGdprPresenter.eulaItem.title + ": " + isChecked);
                    termsGdprPresenter.controller.getAnimationView().checkedStates.put(termsGdprPresenter.eulaItem.title, Boolean.valueOf(isChecked));
                }
                // Both calls run even when nothing was saved, keeping the presenter's views in
                // step with the box on every change.
                termsGdprPresenter.updateAllCheckBoxState();
                termsGdprPresenter.updateTurkeyContinueButton();
                return;
            default:
                TermsGdprPresenter termsGdprPresenter2 = this.owner;
                DeviceUtils.isVersionAtLeast(80000);
                if ((termsGdprPresenter2.activity instanceof TermsAndConditionsActivity) && termsGdprPresenter2.termsCheckBox.userToggled) {
                    Log.i("Zenith_TermsAndConditionsActivityImplTurkey", termsGdprPresenter2.termsCheckBox.title + ": " + isChecked);
                    termsGdprPresenter2.controller.getAnimationView().checkedStates.put(termsGdprPresenter2.termsCheckBox.title, Boolean.valueOf(isChecked));
                }
                // The same two calls, in the same order, close the diagnostic branch.
                termsGdprPresenter2.updateAllCheckBoxState();
                termsGdprPresenter2.updateTurkeyContinueButton();
                return;
        }
    }
}
