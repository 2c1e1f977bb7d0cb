/*
 * Listens for checked changes on the two auto-update checkboxes of a TermsAndConditionsPresenter.
 * Type 0 serves the GW box and any other type serves the device auto-update box. Each change is
 * recorded in the animation view's checkedStates map, but only on a TermsAndConditionsActivity and
 * only when the item's userToggled flag is set. Each change also queues a DeferredAnalyticsLog and
 * recomputes the "all" checkbox. Unlike the China listener, this one does not touch the continue
 * button.
 */
package app.setupwizard;

import android.app.Activity;
import android.util.Log;
import android.widget.CompoundButton;

import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import app.bluetooth.helper.DeviceUtils;

public final class TermsCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int actionType;
    public final TermsAndConditionsPresenter presenter;

    public TermsCheckedChangeListener(TermsAndConditionsPresenter termsAndConditionsPresenter, int type) {
        this.actionType = type;
        this.presenter = termsAndConditionsPresenter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        TermsAndConditionsPresenter termsAndConditionsPresenter = this.presenter;
        switch (this.actionType) {
            default: {
                String title = termsAndConditionsPresenter.autoUpdateCheckBox.title;
                Activity activity = termsAndConditionsPresenter.activity;
                Log.i((String)"Zenith_TermsAndConditionsActivityImplAbstract", (String)(title + "on change: " + isChecked + " " + activity));
                DeviceUtils.isVersionAtLeast(80000);
                if (activity instanceof TermsAndConditionsActivity && termsAndConditionsPresenter.autoUpdateCheckBox.userToggled) {
                    String checkedTitle = termsAndConditionsPresenter.autoUpdateCheckBox.title;
                    Log.i((String)"Zenith_TermsAndConditionsActivityImplAbstract", (String)(checkedTitle + ": " + isChecked));
                    termsAndConditionsPresenter.controller.getAnimationView().checkedStates.put(termsAndConditionsPresenter.autoUpdateCheckBox.title, isChecked);
                }
                // Every toggle queues its own event, and nothing is sent until continueToNextStep2
                // runs. For example, checking and then unchecking queues two "5311" events,
                // carrying "1" and then "0", which are sent in that order.
                TermsAndConditionsPresenter.pendingRunnables.add(new DeferredAnalyticsLog(0, isChecked));
                termsAndConditionsPresenter.updateAllCheckBoxState();
                return;
            }
            // Type 0 falls through to the GW code below; the default branch returns first.
            case 0: 
        }
        termsAndConditionsPresenter.getClass();
        DeviceUtils.isVersionAtLeast(80000);
        if (termsAndConditionsPresenter.activity instanceof TermsAndConditionsActivity && termsAndConditionsPresenter.gwUpdateCheckBox.userToggled) {
            Log.i((String)"Zenith_TermsAndConditionsActivityImplAbstract", (String)(termsAndConditionsPresenter.gwUpdateCheckBox.title + ": " + isChecked));
            termsAndConditionsPresenter.controller.getAnimationView().checkedStates.put(termsAndConditionsPresenter.gwUpdateCheckBox.title, isChecked);
        }
        // The GW box queues type 1, so its events are sent as "5312", while the auto-update box
        // above queues type 0, which sends "5311".
        TermsAndConditionsPresenter.pendingRunnables.add(new DeferredAnalyticsLog(1, isChecked));
        termsAndConditionsPresenter.updateAllCheckBoxState();
    }
}
