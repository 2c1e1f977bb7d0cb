// Stand-in for Play services' Preconditions and Objects helpers (named signin.SignInUtils in the code), outside code that no registry here serves: a null check and an equality that allows nulls.
package signin;

import java.util.Objects;

public final class SignInUtils {
    private SignInUtils() {
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static boolean isSame(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
