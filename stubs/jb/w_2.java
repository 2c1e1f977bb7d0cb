// Stand-in for jb.w_2, the Kotlin reflection library's names of JVM annotations under their shrunk name; b is the id of the meta-annotation that marks a repeatable annotation's container.
package jb;

import zb.b_2;
import zb.c_2;

public final class w_2 {
    public static final b_2 b = new b_2(new c_2("kotlin.jvm.internal"), new c_2("RepeatableContainer"));

    private w_2() {
    }
}
