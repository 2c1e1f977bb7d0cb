// Stand-in for Cb.p_2, a function of the Kotlin reflection library's override resolution under its shrunk name: kind 0 adds each member it is given to the set of conflicting members.
package Cb;

import java.util.Collection;

import Ka.k_2;
import wa.m_2;

public final class p_2 implements k_2<Object, m_2> {
    private final Collection<Object> conflicts;

    @SuppressWarnings("unchecked")
    public p_2(int kind, Collection<?> conflicts) {
        this.conflicts = (Collection<Object>) conflicts;
    }

    @Override
    public m_2 p(Object member) {
        conflicts.add(member);
        return m_2.a;
    }
}
