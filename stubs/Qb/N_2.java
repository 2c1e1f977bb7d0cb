// Stand-in for Qb.N_2, the Kotlin reflection library's type projection (a type argument) under its shrunk name: c tells a star projection, b gives the projected type.
package Qb;

public interface N_2 {
    boolean c();

    v_2 b();
}
