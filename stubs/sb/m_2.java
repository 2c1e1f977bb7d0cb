// Stand-in for sb.m_2, the Kotlin reflection library's visitor of the annotations of a compiled class under its shrunk name: f is told of each annotation and may return a visitor of its arguments, c is told at the end.
package sb;

import fb.a_2;
import zb.b_2;

public interface m_2 {
    k_2 f(b_2 classId, a_2 source);

    void c();
}
