package app.age;

/**
 * Receives the account age read by an age check; null when it could not be read.
 */
public interface AgeVerificationListener {
    void onAgeChecked(Integer age);
}
