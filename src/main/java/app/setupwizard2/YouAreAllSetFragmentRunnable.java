/*
 * Runnable for the setup completion fragment, whose mode picks a step. Mode 0 marks the animation
 * as done, mode 1 is the timeout path, and any other value finishes the setup wizard. Modes 0 and
 * 1 post the finishing step to the fragment's handler instead of calling it directly.
 */
package app.setupwizard2;

import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;

public final class YouAreAllSetFragmentRunnable implements Runnable {
    private static final String TAG = "Zenith_YouAreAllSetFragment";

    public final int mode;
    public final TermsChinaPresenter fragment;

    public YouAreAllSetFragmentRunnable(TermsChinaPresenter termsChinaPresenter, int i) {
        this.mode = i;
        this.fragment = termsChinaPresenter;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Log.i(TAG, "doneVIAnimation()");
                this.fragment.animationDone = true;
                // Finishes at once if the extended status is already ready or no device is
                // connected. Otherwise it waits, with animationDone recording that the animation
                // part is complete.
                if (Application.coreService.isExtendedStatusReady() || !Application.coreService.isConnected()) {
                    this.fragment.handler.post(new YouAreAllSetFragmentRunnable(this.fragment, 2));
                    return;
                }
                return;
            case 1:
                Log.i(TAG, "timeoutFinishSetupWizard()");
                this.fragment.handler.post(new YouAreAllSetFragmentRunnable(this.fragment, 2));
                return;
            default:
                this.fragment.finishSetupWizard();
                return;
        }
    }
}
