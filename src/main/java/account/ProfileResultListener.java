package account;

import app.pelletia.ResultConsumer;

/**
 * Receives the profile data a profile session delivers.
 */
public interface ProfileResultListener extends ResultConsumer {
}
