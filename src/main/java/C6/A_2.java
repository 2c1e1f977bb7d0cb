/*
 * Checked exception with the usual message and cause constructors, plus one that builds its
 * message from a Status as its int u, then ": ", then its string v, with a null v read as empty.
 */
package C6;

import com.google.android.gms.common.api.Status;

public class A_2 extends Exception {
    public A_2() {
    }

    public A_2(String message) {
        super(message);
    }

    public A_2(String message, Throwable cause) {
        super(message, cause);
    }

    public A_2(Throwable cause) {
        super(cause);
    }

    public A_2(Status status) {
        super(formatMessage(status));
    }

    private static String formatMessage(Status status) {
        int statusCode = status.u;
        String statusMessage = status.v;
        if (statusMessage == null) {
            statusMessage = "";
        }
        // For u 8 and v "x" the message is "8: x"; a null v gives "8: ".
        return new StringBuilder(String.valueOf(statusMessage).length() + 13).append(statusCode).append(": ").append(statusMessage).toString();
    }
}
