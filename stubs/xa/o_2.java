// Stand-in for xa.o_2, outside code that no registry here serves: the Kotlin library's list of the given elements.
package xa;

import java.util.Arrays;
import java.util.List;

public final class o_2 {

    @SafeVarargs
    public static <T> List<T> z0(T... elements) {
        return Arrays.asList(elements);
    }
}
