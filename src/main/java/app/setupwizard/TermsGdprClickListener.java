/*
 * Maps a tap on the GDPR terms screen to one controller call chosen by an action code: 0 hides the
 * content, 1 shows it, 2 shows progress and any other value resets the state. TermsGdprPresenter
 * uses 0 and 1 for the two checkbox items, and 2 and 3 for the privacy and permission links.
 */
package app.setupwizard;

import android.view.View;

import app.widget.SafeClickListener;

public final class TermsGdprClickListener extends SafeClickListener {
	
	public final int action;

	public final TermsGdprPresenter presenter;

	public TermsGdprClickListener(TermsGdprPresenter presenter, int action) {
		this.action = action;
		this.presenter = presenter;
	}

	@Override
    public final void onSafeClick(View view) {
        TermsGdprPresenter p = presenter;
        switch (action) {
            case 0: {
            	p.controller.hideContent();
            	break;
            }
            case 1: {
            	p.controller.showContent();
				break;
			}
			case 2: {
                p.controller.showProgress();
				break;
			}
			default: {
            	p.controller.resetState();
				break;
			}
        }
    }
}
