// Stand-in for r3.g_2, outside code that no registry here serves: a reads one nested record of field 26 from the reader, keeping nothing of it.
package r3;

public class g_2 {
    public int a(a_2 reader) {
        return reader.m();
    }
}
