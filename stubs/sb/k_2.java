// Stand-in for sb.k_2, the Kotlin reflection library's visitor of the arguments of an annotation in a compiled class under its shrunk name: n a plain value, u a class literal, r an enum entry, w a nested annotation, m an array, v the end.
package sb;

import Eb.f_2;
import zb.b_2;

public interface k_2 {
    void n(zb.f_2 name, Object value);

    void u(zb.f_2 name, f_2 value);

    void r(zb.f_2 name, b_2 enumClassId, zb.f_2 enumEntryName);

    k_2 w(b_2 classId, zb.f_2 name);

    l_2 m(zb.f_2 name);

    void v();
}
