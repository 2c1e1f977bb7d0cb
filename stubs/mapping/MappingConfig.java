// Stand-in for a compiler library's type mapping mode (named mapping.MappingConfig in the code), outside code that no registry here serves: the default mode, which maps non-null primitives to JVM primitives.
package mapping;

public final class MappingConfig {
    public static final MappingConfig DEFAULT = new MappingConfig();

    private MappingConfig() {
    }
}
