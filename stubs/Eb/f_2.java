// Stand-in for Eb.f_2, the Kotlin reflection library's value of a class literal in an annotation under its shrunk name: the class id and how many array levels wrap it.
package Eb;

import zb.b_2;

public final class f_2 {
    public final b_2 classId;
    public final int arrayNestedness;

    public f_2(b_2 classId, int arrayNestedness) {
        this.classId = classId;
        this.arrayNestedness = arrayNestedness;
    }
}
