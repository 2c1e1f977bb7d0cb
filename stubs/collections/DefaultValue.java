// Stand-in for a library's shared default value (named collections.DefaultValue in the code), outside code that no registry here serves: one instance, used only as a marker.
package collections;

public final class DefaultValue {
    public static final DefaultValue INSTANCE = new DefaultValue();

    private DefaultValue() {
    }
}
