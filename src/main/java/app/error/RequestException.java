package app.error;

/**
 * Unchecked, so callers need not declare it, and final, so it cannot be subclassed.
 */
public final class RequestException extends RuntimeException {
    /**
     * Constructs the instance.
     */
    public RequestException() {
        super();
    }

    /**
     * Constructs the instance.
     *
     * @param message Message
     */
    public RequestException(String message) {
        super(message);
    }
}
