// Stand-in for C6.B_2, the Kotlin reflection library's store of classes that could not be found under its shrunk name: o gives a placeholder class descriptor for the id, with the given numbers of type parameters.
package C6;

import java.util.List;

import ab.e_2;
import zb.b_2;

public interface B_2 {
    e_2 o(b_2 classId, List<?> typeParametersCount);
}
