/*
 * Enum of two log source constants; the empty constructor adds no state.
 */
package clearcut;

public enum LogSource {
    UNKNOWN,
    ANDROID_FIREBASE;

    LogSource() {
    }
}
