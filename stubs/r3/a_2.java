// Stand-in for r3.a_2, a record reader of an outside library that no registry here serves: b opens a record of a tag, n moves to its content, d reads the next field tag, h reads a number, f reads the text of a field into i, k and m read a value into the current entry (g); d_2 keeps the record's id. Each call returns 0 or an error status.
package r3;

import java.io.IOException;

public abstract class a_2 {
    public int d_2;
    public String i;
    public Nb.d g;

    public abstract int b(int tag);

    public abstract int n();

    public abstract int d() throws IOException;

    public abstract int h();

    public abstract int f(int field);

    public abstract int k();

    public abstract int m();
}
