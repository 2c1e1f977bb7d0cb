// Stand-in for a compiler library's standard names (named builtins.BuiltInNames in the code), outside code that no registry here serves: the collection whose remove overrides the code checks.
package builtins;

public final class BuiltInNames {
    public static final zb.d removeOwner = new zb.d("kotlin.collections.MutableCollection");

    private BuiltInNames() {
    }
}
