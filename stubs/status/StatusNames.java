// Stands in for outside code: the installation library's registration status names, status n
// being the n-th name (0 is no status).
package status;

public final class StatusNames {
    private static final String[] NAMES = {"ATTEMPT_MIGRATION", "NOT_GENERATED", "UNREGISTERED", "REGISTERED", "REGISTER_ERROR"};

    private StatusNames() {
    }

    public static String registrationStatusName(int status) {
        return status >= 1 && status <= NAMES.length ? NAMES[status - 1] : "null";
    }
}
