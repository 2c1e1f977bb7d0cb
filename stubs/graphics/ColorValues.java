// Stand-in for a UI library's colour constants (named graphics.ColorValues in the code), outside code that no registry here serves: the value that marks a colour as not set.
package graphics;

public final class ColorValues {
    public static final long UNSPECIFIED = 16L;

    private ColorValues() {
    }
}
