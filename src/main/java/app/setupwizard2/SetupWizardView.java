/*
 * Contract that a setup wizard screen exposes to its controller: access to its animation, action
 * button and title, plus calls to show, hide, finish and reset.
 */
package app.setupwizard2;

import android.widget.Button;
import android.widget.TextView;

import app.view.AnimationView;

public interface SetupWizardView {
    AnimationView getAnimationView();
    Button getActionButton();
    TextView getTitleView();
    void showProgress();
    void hideProgress();
    void showContent();
    void hideContent();
    void finishSetup();
    void resetState();
}
