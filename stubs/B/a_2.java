// Stand-in for the Compose text default callbacks (named B.a_2 in the code), outside code that no registry here serves: v, w and x take a text layout result and do nothing with it.
package B;

public final class a_2 implements Ka.k_2<Object, Object> {
    public static final a_2 v = new a_2();
    public static final a_2 w = new a_2();
    public static final a_2 x = new a_2();

    private a_2() {
    }

    @Override
    public Object p(Object layoutResult) {
        return wa.m_2.a;
    }
}
