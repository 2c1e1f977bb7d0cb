// Stand-in for ab.e_2, the Kotlin reflection library's class descriptor under its shrunk name: E is its kind (1 class, 2 interface, 3 enum class, 4 enum entry, 5 annotation class, 6 object), m0 the scope of its nested classes.
package ab;

public interface e_2 extends h {
    int E();

    MemberScope m0();
}
