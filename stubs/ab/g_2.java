// Stand-in for ab.g_2, the Kotlin reflection library's classifier descriptor (a class or a type parameter) under its shrunk name.
package ab;

public interface g_2 {
}
