// Stand-in for the Compose text controller (named B.i_2 in the code), outside code that no registry here serves: holds the text state (a), the measure policy that lays its delegate out (b, the state it reads), and the core (c), semantics (d) and selection (e) modifiers of the text node.
package B;

import P.j_2;
import P.m_2;

public final class i_2 {
    public final l_2 a;
    public final Object b;
    public m_2 c = j_2.b;
    public m_2 d = j_2.b;
    public m_2 e = j_2.b;

    public i_2(l_2 state) {
        this.a = state;
        this.b = state;
    }
}
