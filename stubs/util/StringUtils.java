// Stands in for outside code: the HTTP client library's string helpers (named util.StringUtils in the code).
package util;

public final class StringUtils {

    private StringUtils() {
    }

    /** Null-safe comparison, with or without case. */
    public static boolean textEquals(String a, String b, boolean ignoreCase) {
        if (a == null || b == null) {
            return a == b;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }
}
