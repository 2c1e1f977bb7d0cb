package app.error;

/**
 * Unchecked, so callers need not declare it, and final, so it cannot be subclassed.
 */
public final class ResponseException extends RuntimeException {
    /**
     * Constructs the instance.
     */
    public ResponseException() {
        super();
    }

    /**
     * Constructs the instance.
     *
     * @param message Message
     */
    public ResponseException(String message) {
        super(message);
    }
}
