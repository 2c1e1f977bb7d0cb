package app.callback;

import app.common.RetailExperienceAppSupport;

/**
 * Receives the answer of an account request; its value is null when there is none.
 */
public interface ResultCallback {
    void onResult(RetailExperienceAppSupport result);
}
