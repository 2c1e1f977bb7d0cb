// Stand-in for Ra.t_2, the Kotlin library's reflected type parameter under its shrunk name.
package Ra;

public interface t_2 extends d {
}
