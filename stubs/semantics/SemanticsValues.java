// Stand-in for a UI library's semantics configuration (named semantics.SemanticsValues in the code), outside code that no registry here serves: the values set under their keys.
package semantics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SemanticsValues {
    public final Map<SemanticsKey, Object> values = new LinkedHashMap<>();
}
