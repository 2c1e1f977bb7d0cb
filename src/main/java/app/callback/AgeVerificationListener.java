package app.callback;

/**
 * Receives the answer of an age check.
 */
public interface AgeVerificationListener {
    Object onResult(Object result);
}
