// Stand-in for sb.k_2, a Kotlin metadata visitor type under its shrunk name; the code only names it as a result that may be null.
package sb;

public interface k_2 {
}
