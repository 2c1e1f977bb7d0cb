// Stand-in for the reactive streams library's object null check under a renamed name, outside code that no registry here serves: a null value fails with the caller's message.
package rxcheck;

public final class NullCheck {

    private NullCheck() {
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
