// Stand-in for P.m_2 (the Compose UI modifier), outside code that no registry here serves: a modifier element that d chains before another, giving a modifier that holds both in order.
package P;

public interface m_2 {
    default m_2 d(m_2 next) {
        return new Chain(this, next);
    }

    final class Chain implements m_2 {
        public final m_2 outer;
        public final m_2 inner;

        public Chain(m_2 outer, m_2 inner) {
            this.outer = outer;
            this.inner = inner;
        }
    }
}
