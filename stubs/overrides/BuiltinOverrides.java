// Stand-in for a compiler library's built-in override lookup (named overrides.BuiltinOverrides in the code), outside code that no registry here serves: the first built-in function that a function overrides, searched up the override tree.
package overrides;

import builtins.BuiltInChecks;
import descriptors.FunctionDecl;

public final class BuiltinOverrides {

    private BuiltinOverrides() {
    }

    public static FunctionDecl findOverridden(FunctionDecl function) {
        for (FunctionDecl overridden : function.overriddenFunctions()) {
            if (BuiltInChecks.isBuiltIn(overridden)) {
                return overridden;
            }
            FunctionDecl found = findOverridden(overridden);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
