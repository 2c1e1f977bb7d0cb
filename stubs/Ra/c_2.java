// Stand-in for Ra.c_2, the Kotlin library's reflected class (KClass) under its shrunk name.
package Ra;

public interface c_2 extends d {
}
