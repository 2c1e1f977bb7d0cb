/*
 * Listens for checked changes on two checkbox items of a TermsChinaPresenter. Type 0 serves
 * ageCheckItem and any other type serves personalInfoItem. Each path writes the new state into the
 * controller animation view's checkedStates map, keyed by the item's title. It does this only
 * while the presenter's activity is a TermsAndConditionsActivity and the item's userToggled flag
 * is set. Both paths then recompute the "all" checkbox and the continue button from the current
 * checkbox states.
 */
package app.setupwizard;

import android.util.Log;
import android.widget.CompoundButton;

import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import app.bluetooth.helper.DeviceUtils;

public final class ChinaCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int actionType;
    public final TermsChinaPresenter presenter;

    public ChinaCheckedChangeListener(TermsChinaPresenter termsChinaPresenter, int type) {
        this.actionType = type;
        this.presenter = termsChinaPresenter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TermsChinaPresenter termsChinaPresenter = this.presenter;
        switch (this.actionType) {
            default: {
                termsChinaPresenter.getClass();
                DeviceUtils.isVersionAtLeast(80000);
                // The map is keyed by title, so two items that share a title would overwrite each
                // other's entry.
                if (termsChinaPresenter.activity instanceof TermsAndConditionsActivity && termsChinaPresenter.personalInfoItem.userToggled) {
                    Log.i((String)"Zenith_TermsAndConditionsActivityImplChina", (String)(termsChinaPresenter.personalInfoItem.title + ": " + isChecked));
                    termsChinaPresenter.controller.getAnimationView().checkedStates.put(termsChinaPresenter.personalInfoItem.title, isChecked);
                }
                // These run even when nothing was recorded above, so the aggregate box and
                // continue button follow every change, including programmatic ones.
                termsChinaPresenter.updateAllCheckBoxState();
                termsChinaPresenter.updateContinueButton();
                return;
            }
            // Only type 0 reaches the age-item code below; the default branch returns first.
            case 0: 
        }
        termsChinaPresenter.getClass();
        DeviceUtils.isVersionAtLeast(80000);
        if (termsChinaPresenter.activity instanceof TermsAndConditionsActivity && termsChinaPresenter.ageCheckItem.userToggled) {
            Log.i((String)"Zenith_TermsAndConditionsActivityImplChina", (String)(termsChinaPresenter.ageCheckItem.title + ": " + isChecked));
            termsChinaPresenter.controller.getAnimationView().checkedStates.put(termsChinaPresenter.ageCheckItem.title, isChecked);
        }
        termsChinaPresenter.updateAllCheckBoxState();
        termsChinaPresenter.updateContinueButton();
    }
}
