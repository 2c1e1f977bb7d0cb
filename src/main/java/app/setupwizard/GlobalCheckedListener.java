/*
 * Handles ticking and unticking of the three consent boxes on the global terms screen, and `kind`
 * picks which box of the owner is meant. The new value is stored by box title in the controller's
 * animation-view `checkedStates` map only under two conditions: the owner's activity is a
 * `TermsAndConditionsActivity` and the box is flagged `userToggled`. `onClickSkip` later reads
 * that map back. Every change, saved or not, then runs `updateAllCheckBoxState` followed by
 * `updateContinueButton2`.
 */
package app.setupwizard;

import android.util.Log;
import android.widget.CompoundButton;

import app.bluetooth.helper.DeviceUtils;

import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

public final class GlobalCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Set once by the constructor. 0 and 1 select the EULA and privacy boxes; any other value,
     * including the 2 that `onCreate2` passes, selects the diagnostic-data box.
     */
    public final int kind;
    public final TermsAndConditionsGlobalImpl owner;

    public GlobalCheckedListener(TermsAndConditionsGlobalImpl owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 0: EULA, 1: privacy notice, otherwise: diagnostic data
        switch (this.kind) {
            case 0:
                TermsAndConditionsGlobalImpl termsAndConditionsGlobalImpl = this.owner;
                DeviceUtils.isVersionAtLeast(80000);
                // Only changes flagged userToggled on a TermsAndConditionsActivity are saved in
                // checkedStates, keyed by title. onClickSkip clears the flag before restoring, so
                // restored values are not written back.
                if ((termsAndConditionsGlobalImpl.activity instanceof TermsAndConditionsActivity) && termsAndConditionsGlobalImpl.eulaCheckBox.userToggled) {
                    Log.i("Zenith_TermsAndConditionsActivityImplGlobal", termsAndConditionsGlobalImpl.eulaCheckBox.title + ": " + isChecked);
                    termsAndConditionsGlobalImpl.controller.getAnimationView().checkedStates.put(termsAndConditionsGlobalImpl.eulaCheckBox.title, Boolean.valueOf(isChecked));
                }
                // Runs whether or not the value was saved, so the owner's views follow every
                // change, including changes seen while `userToggled` is false.
                termsAndConditionsGlobalImpl.updateAllCheckBoxState();
                termsAndConditionsGlobalImpl.updateContinueButton2();
                return;
            case 1:
                TermsAndConditionsGlobalImpl termsAndConditionsGlobalImpl2 = this.owner;
                DeviceUtils.isVersionAtLeast(80000);
                if ((termsAndConditionsGlobalImpl2.activity instanceof TermsAndConditionsActivity) && termsAndConditionsGlobalImpl2.privacyCheckBox.userToggled) {
                    Log.i("Zenith_TermsAndConditionsActivityImplGlobal", termsAndConditionsGlobalImpl2.privacyCheckBox.title + ": " + isChecked);
                    termsAndConditionsGlobalImpl2.controller.getAnimationView().checkedStates.put(termsAndConditionsGlobalImpl2.privacyCheckBox.title, Boolean.valueOf(isChecked));
                }
                termsAndConditionsGlobalImpl2.updateAllCheckBoxState();
                termsAndConditionsGlobalImpl2.updateContinueButton2();
                return;
            // Only `termsCheckBox` is read here, so a listener built with any kind other than 0 or
            // 1 acts on the diagnostic box, whatever view it is attached to.
            default:
                TermsAndConditionsGlobalImpl termsAndConditionsGlobalImpl3 = this.owner;
                DeviceUtils.isVersionAtLeast(80000);
                if ((termsAndConditionsGlobalImpl3.activity instanceof TermsAndConditionsActivity) && termsAndConditionsGlobalImpl3.termsCheckBox.userToggled) {
                    Log.i("Zenith_TermsAndConditionsActivityImplGlobal", termsAndConditionsGlobalImpl3.termsCheckBox.title + ": " + isChecked);
                    termsAndConditionsGlobalImpl3.controller.getAnimationView().checkedStates.put(termsAndConditionsGlobalImpl3.termsCheckBox.title, Boolean.valueOf(isChecked));
                }
                // `updateContinueButton2` reads only the EULA and privacy boxes, so a change
                // reaching this branch never enables or disables the Agree button.
                termsAndConditionsGlobalImpl3.updateAllCheckBoxState();
                termsAndConditionsGlobalImpl3.updateContinueButton2();
                return;
        }
    }
}
