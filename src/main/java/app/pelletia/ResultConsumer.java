package app.pelletia;

/**
 * The shown callers pass only non-null ProfileData values here.
 */
public interface ResultConsumer {
    /**
     * Performs this operation on the given argument.
     *
     * @param value the input argument
     */
    void accept(Object value);
}
