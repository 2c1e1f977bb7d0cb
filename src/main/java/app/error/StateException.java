package app.error;

/**
 * Unchecked, so callers need not declare it, and final, so it cannot be subclassed.
 */
public final class StateException extends RuntimeException {
    /**
     * Constructs the instance.
     */
    public StateException() {
        super();
    }

    /**
     * Constructs the instance.
     *
     * @param message Message
     */
    public StateException(String message) {
        super(message);
    }
}
