// Stand-in for the move listener of the OneUI segmented seek bar (o.V_2), outside code that no registry here serves: told a move starts (a), a step is left (z) or reached (o), and a state is activated (H), each with the old and new state.
package o;

public interface V_2 {
    void a(int fromState, int toState);

    void z(int fromState, int toState);

    void o(int fromState, int toState);

    void H(int fromState, int toState);
}
