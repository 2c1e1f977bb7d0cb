// Stand-in for ab.b_2, the Kotlin reflection library's descriptor of a callable member under its shrunk name.
package ab;

import java.util.Collection;

public interface b_2 {
    void setOverriddenMembers(Collection<?> overriddenMembers);
}
