/*
 * Reacts to a checkbox change on the GDPR terms screen by recording the new state and refreshing
 * the screen. Position 0 stands for the presenter's eulaItem, and any other position for its
 * termsCheckBox. The state is stored in the controller's checkedStates map under the item's title
 * only when the host is TermsAndConditionsActivity and the item's userToggled flag is set. After
 * that, the all-items checkbox and the GDPR agree button are updated for either position.
 */
package app.setupwizard;

import android.util.Log;
import android.widget.CompoundButton;

import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import oobe.CheckboxItem;

public final class TermsGdprCheckListener implements CompoundButton.OnCheckedChangeListener {
    
    public final int position;
    
	public final TermsGdprPresenter presenter;

	public TermsGdprCheckListener(TermsGdprPresenter presenter, int position) {
		this.position = position;
		this.presenter = presenter;
	}
	
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TermsGdprPresenter presenter = this.presenter;
        switch (position) {
            case 0: {
                DeviceUtils.isVersionAtLeast(80000);

                // onClickSkip clears userToggled on all items, so changes made while that flag is
                // false leave checkedStates as it was.
                if ((presenter.activity instanceof TermsAndConditionsActivity) && presenter.eulaItem.userToggled) {
                    Log.i("Zenith_TermsAndConditionsActivityImplGdpr", presenter.eulaItem.title + ": " + isChecked);
                    presenter.controller.getAnimationView().checkedStates.put(presenter.eulaItem.title, isChecked);
                }

                presenter.updateAllCheckBoxState();
                presenter.updateGdprContinueButton();
                break;
            }
            default: {
                DeviceUtils.isVersionAtLeast(80000);

                if (presenter.activity instanceof TermsAndConditionsActivity) {
                    CheckboxItem checkboxItem = presenter.termsCheckBox;
                    if (checkboxItem.userToggled) {
                        Log.i("Zenith_TermsAndConditionsActivityImplGdpr", checkboxItem.title + ": " + isChecked);
                        presenter.controller.getAnimationView().checkedStates.put(presenter.termsCheckBox.title, isChecked);
                    }
                }

                presenter.updateAllCheckBoxState();
                presenter.updateGdprContinueButton();
                break;
            }
        }
    }
}
