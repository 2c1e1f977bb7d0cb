// Stand-in for fb.a_2, the Kotlin reflection library's source of a declaration under its shrunk name.
package fb;

public interface a_2 {
}
