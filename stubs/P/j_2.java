// Stand-in for the Compose UI Modifier companion (named P.j_2 in the code), outside code that no registry here serves: b is the empty modifier; chaining another after it gives that other one.
package P;

public final class j_2 implements m_2 {
    public static final j_2 b = new j_2();

    private j_2() {
    }

    @Override
    public m_2 d(m_2 next) {
        return next;
    }
}
