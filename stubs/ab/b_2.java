// Stand-in for ab.b_2, the Kotlin reflection library's descriptor of a callable member under its shrunk name.
package ab;

public interface b_2 {
}
