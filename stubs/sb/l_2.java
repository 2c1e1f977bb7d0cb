// Stand-in for sb.l_2, the Kotlin reflection library's visitor of an array argument of an annotation in a compiled class under its shrunk name.
package sb;

public interface l_2 {
}
