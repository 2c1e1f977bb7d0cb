/*
 * Maps a click on a global terms item to one controller call by `kind`: 0 hides content, 1 shows
 * progress, 2 shows content and any other value resets state. `TermsAndConditionsGlobalImpl`
 * passes 0 to 2 for its three boxes and 3 for the permission description.
 */
package app.setupwizard;

import android.view.View;

import app.widget.SafeClickListener;

public final class GlobalClickListener extends SafeClickListener {
    public final int kind;
    public final TermsAndConditionsGlobalImpl owner;

    public GlobalClickListener(TermsAndConditionsGlobalImpl owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final void onSafeClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.controller.hideContent();
                return;
            case 1:
                this.owner.controller.showProgress();
                return;
            case 2:
                this.owner.controller.showContent();
                return;
            default:
                this.owner.controller.resetState();
                return;
        }
    }
}
