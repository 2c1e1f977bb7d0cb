// Stand-in for Ka.n_2, the Kotlin runtime's two-argument function type under its shrunk name; l is its invoke.
package Ka;

public interface n_2<P1, P2, R> {
    R l(P1 first, P2 second);
}
