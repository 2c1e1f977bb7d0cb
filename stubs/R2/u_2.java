// Stand-in for the Compose UI modifier materializer (named R2.u_2 in the code), outside code that no registry here serves: M gives the modifier a node takes, with each composed modifier replaced by the element it holds.
package R2;

import E.r_2;
import P.g_2;
import P.m_2;

public final class u_2 {

    private u_2() {
    }

    public static m_2 M(r_2 composer, m_2 modifier) {
        if (modifier instanceof m_2.Chain) {
            m_2.Chain chain = (m_2.Chain) modifier;
            return M(composer, chain.outer).d(M(composer, chain.inner));
        }
        if (modifier instanceof g_2 && ((g_2) modifier).a instanceof m_2) {
            return (m_2) ((g_2) modifier).a;
        }
        return modifier;
    }
}
