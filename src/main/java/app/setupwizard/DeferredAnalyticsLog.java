/*
 * Sends one deferred analytics event on page "553" when run, carrying "1" or "0" for the stored
 * flag. Type 0 sends event "5311" and other types send "5312". TermsCheckedChangeListener queues
 * these in pendingRunnables, and continueToNextStep2 runs them.
 */
package app.setupwizard;

import analytics.Analytics;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
public final class DeferredAnalyticsLog implements Runnable {
    public final int actionType;
    public final boolean enabled;

    public DeferredAnalyticsLog(int type, boolean enabled) {
        this.actionType = type;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (this.actionType) {
            default: {
                SamsungAnalyticsUtil.sendEvent("5312", "553", null, this.enabled ? "1" : "0");
                return;
            }
            case 0: 
        }
        SamsungAnalyticsUtil.sendEvent("5311", "553", null, this.enabled ? "1" : "0");
    }
}
