// Stand-in for Ra.d, the Kotlin library's reflected classifier (a class or a type parameter) under its shrunk name.
package Ra;

public interface d {
}
