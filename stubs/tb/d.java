// Stand-in for tb.d, the Kotlin reflection library's reader of a compiled class's Kotlin header under its shrunk name: z the kind, t the metadata version, u the extra string, v the extra flags, as read from kotlin.Metadata.
package tb;

public class d {
    public a_2 z;
    public int[] t;
    public String u;
    public Integer v;
}
