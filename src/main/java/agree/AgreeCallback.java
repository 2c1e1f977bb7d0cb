package agree;

import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

/**
 * Runs when a companion device association request ends; the type picks the screen that goes on.
 */
public final class AgreeCallback implements Runnable {
    public final int type;
    public final Object target;

    public AgreeCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void run() {
        // Type 3, the terms flow: it stored its next state before the request and goes on from it.
        ((TermsAndConditionsActivity) this.target).processContinueState();
    }
}
