// Stand-in for Ka.k_2, the Kotlin runtime's one-argument function type under its shrunk name; p is its invoke.
package Ka;

public interface k_2<P, R> {
    R p(P argument);
}
