// Stand-in for Ka.a_2, the Kotlin runtime's function without arguments under its shrunk name; c is its invoke.
package Ka;

public interface a_2<R> {
    R c();
}
