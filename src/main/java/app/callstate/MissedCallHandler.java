package app.callstate;

/**
 * Carries the notification core service to the missed-call notice posted for it.
 */
public final class MissedCallHandler {
    public final NotificationCoreService service;

    public MissedCallHandler(NotificationCoreService service) {
        this.service = service;
    }
}
