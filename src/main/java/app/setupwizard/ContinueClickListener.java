/*
 * Reacts to a click through the presenter's controller: type 0 finishes setup, and every other
 * type hides the progress indicator.
 */
package app.setupwizard;

import android.view.View;

import app.widget.SafeClickListener;

public final class ContinueClickListener extends SafeClickListener {
    public final int actionType;
    public final TermsAndConditionsPresenter presenter;

    public ContinueClickListener(TermsAndConditionsPresenter termsAndConditionsPresenter, int type) {
        super();
        this.actionType = type;
        this.presenter = termsAndConditionsPresenter;
    }

    @Override
    public final void onClick(View view) {
        // Any non-zero type takes this path, not only 1.
        if (this.actionType != 0) {
            this.presenter.controller.hideProgress();
            return;
        }
        this.presenter.controller.finishSetup();
    }
}
