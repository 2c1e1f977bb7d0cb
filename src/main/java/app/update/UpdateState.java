package app.update;

/**
 * What the update job is asked to do; handed to FotaUpdateJobIntentService as "update_state".
 */
public enum UpdateState {
    INITIALIZE_POLLING,
    INITIALIZE_PULL,
    INITIALIZE_UPDATE_CHECKING_VIA_POLLING,
    STOP_WAITING_ON_UPDATE_RESULT,
    CHECK_CURRENT_STATUS
}
