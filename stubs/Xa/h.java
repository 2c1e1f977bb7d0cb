// Stand-in for Xa.h, the Kotlin reflection library's built-in types of a module under its shrunk name.
package Xa;

public interface h {
}
