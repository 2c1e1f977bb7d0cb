// Stand-in for La.j_2, the Kotlin library's reflected type (KType) under its shrunk name; the code only takes it and casts it to the reflection engine's type.
package La;

public interface j_2 {
}
