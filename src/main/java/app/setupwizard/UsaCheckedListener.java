/*
 * Handles check changes for the USA terms screen, where `kind` chooses the owner's `eulaCheckBox`,
 * `privacyCheckBox` or `termsCheckBox`. A change is stored by item title in the controller's
 * animation-view `checkedStates` map only when the activity is a `TermsAndConditionsActivity` and
 * that box is flagged `userToggled`. `onClickSkip` clears these flags before restoring from the
 * map. Every change then calls `updateAllCheckBoxState` and `updateContinueButton3`.
 */
package app.setupwizard;

import android.util.Log;
import android.widget.CompoundButton;

import app.bluetooth.helper.DeviceUtils;

import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

public final class UsaCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 and 1 pick the mandatory boxes; any other value, including the 2 that `onCreate2` passes,
     * picks `termsCheckBox`.
     */
    public final int kind;
    public final TermsAndConditionsUsaImpl owner;

    public UsaCheckedListener(TermsAndConditionsUsaImpl termsAndConditionsUsaImpl, int i) {
        this.kind = i;
        this.owner = termsAndConditionsUsaImpl;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 0: terms and conditions, 1: privacy notice, otherwise: diagnostic data
        switch (this.kind) {
            case 0:
                TermsAndConditionsUsaImpl termsAndConditionsUsaImpl = this.owner;
                DeviceUtils.isVersionAtLeast(80000);
                // Changes seen while the flag is false still update the views below but leave the
                // map unchanged.
                if ((termsAndConditionsUsaImpl.activity instanceof TermsAndConditionsActivity) && termsAndConditionsUsaImpl.eulaCheckBox.userToggled) {
                    Log.i("Zenith_TermsAndConditionsActivityImplUsa", termsAndConditionsUsaImpl.eulaCheckBox.title + ": " + isChecked);
                    termsAndConditionsUsaImpl.controller.getAnimationView().checkedStates.put(termsAndConditionsUsaImpl.eulaCheckBox.title, Boolean.valueOf(isChecked));
                }
                termsAndConditionsUsaImpl.updateAllCheckBoxState();
                termsAndConditionsUsaImpl.updateContinueButton3();
                return;
            case 1:
                TermsAndConditionsUsaImpl termsAndConditionsUsaImpl2 = this.owner;
                DeviceUtils.isVersionAtLeast(80000);
                if ((termsAndConditionsUsaImpl2.activity instanceof TermsAndConditionsActivity) && termsAndConditionsUsaImpl2.privacyCheckBox.userToggled) {
                    Log.i("Zenith_TermsAndConditionsActivityImplUsa", termsAndConditionsUsaImpl2.privacyCheckBox.title + ": " + isChecked);
                    termsAndConditionsUsaImpl2.controller.getAnimationView().checkedStates.put(termsAndConditionsUsaImpl2.privacyCheckBox.title, Boolean.valueOf(isChecked));
                }
                termsAndConditionsUsaImpl2.updateAllCheckBoxState();
                termsAndConditionsUsaImpl2.updateContinueButton3();
                return;
            default:
                TermsAndConditionsUsaImpl termsAndConditionsUsaImpl3 = this.owner;
                DeviceUtils.isVersionAtLeast(80000);
                if ((termsAndConditionsUsaImpl3.activity instanceof TermsAndConditionsActivity) && termsAndConditionsUsaImpl3.termsCheckBox.userToggled) {
                    Log.i("Zenith_TermsAndConditionsActivityImplUsa", termsAndConditionsUsaImpl3.termsCheckBox.title + ": " + isChecked);
                    termsAndConditionsUsaImpl3.controller.getAnimationView().checkedStates.put(termsAndConditionsUsaImpl3.termsCheckBox.title, Boolean.valueOf(isChecked));
                }
                termsAndConditionsUsaImpl3.updateAllCheckBoxState();
                // Only `eulaCheckBox` and `privacyCheckBox` feed `updateContinueButton3`, so a
                // diagnostic change never enables or disables Agree.
                termsAndConditionsUsaImpl3.updateContinueButton3();
                return;
        }
    }
}
