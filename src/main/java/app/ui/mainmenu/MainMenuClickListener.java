package app.ui.mainmenu;

import android.view.View;

import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

import app.receiver.SettingsClickListener;

/**
 * Buttons of the setting screens: 0 starts the gyro calibration, 2 the neck calibration, 3 opens
 * the neck stretch guide, 5 the note on using 360 audio with UHQ audio (each as the settings
 * click listener does it), and 18 continues the terms and conditions step.
 */
public final class MainMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MainMenuClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                new SettingsClickListener(2, target).onClick(view);
                return;
            case 2:
                new SettingsClickListener(4, target).onClick(view);
                return;
            case 3:
                new SettingsClickListener(5, target).onClick(view);
                return;
            case 5:
                new SettingsClickListener(7, target).onClick(view);
                return;
            case 18:
                ((TermsAndConditionsActivity) target).onClickButtonContinueUnder14YearsOld2(true);
                return;
            default:
                return;
        }
    }
}
