// Stands in for outside code: the reactive streams library's protocol violation error (renamed here).
package rxerrors;

public final class SubscriptionViolationException extends IllegalStateException {
    public SubscriptionViolationException(String message) {
        super(message);
    }
}
