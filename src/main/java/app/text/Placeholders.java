package app.text;

import java.util.regex.Pattern;

/**
 * Loading this class compiles the placeholder pattern once.
 */
public abstract class Placeholders {
    /**
     * Always zero.
     */
    public static final int ZERO = 0;

    static {
        // The compiled pattern is discarded.
        Pattern.compile("\\$\\{(.*?)\\}");
    }
}
