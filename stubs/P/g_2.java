// Stand-in for the Compose UI composed modifier (named P.g_2 in the code), outside code that no registry here serves: a modifier made from the element (a) its factory gives.
package P;

public final class g_2 implements m_2 {
    public final Object a;

    public g_2(Object element) {
        this.a = element;
    }
}
