// Stand-in for a library's default value (named defaults.DefaultValues in the code), outside code that no registry here serves: the value a provider hands out when nothing else is bound.
package defaults;

public final class DefaultValues {
    public static final Object VALUE = new Object();

    private DefaultValues() {
    }
}
