/*
 * Maps a click on a Turkey screen item to one controller call by `kind`: 0 hides content, 1 shows
 * content, 2 shows progress and anything else resets state. Kinds 1 and 2 are the reverse of
 * `GlobalClickListener` and `UsaClickListener`, so the numbers can't be reused across these
 * classes.
 */
package app.setupwizard;

import android.view.View;

import app.widget.SafeClickListener;

public final class TurkeyClickListener extends SafeClickListener {
    public final int kind;
    public final TermsGdprPresenter owner;

    public TurkeyClickListener(TermsGdprPresenter owner, int value) {
        this.kind = value;
        this.owner = owner;
    }

    @Override
    public final void onSafeClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.controller.hideContent();
                return;
            case 1:
                this.owner.controller.showContent();
                return;
            case 2:
                this.owner.controller.showProgress();
                return;
            default:
                this.owner.controller.resetState();
                return;
        }
    }
}
