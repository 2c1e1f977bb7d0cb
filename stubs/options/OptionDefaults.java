// Stand-in for a library's option defaults (named options.OptionDefaults in the code), outside code that no registry here serves: the markers a new option set starts with.
package options;

public final class OptionDefaults {
    public static final Object FIRST = new Object();
    public static final Object SECOND = new Object();

    private OptionDefaults() {
    }
}
