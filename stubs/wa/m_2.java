// Stand-in for wa.m_2, the Kotlin library's Unit under its shrunk name: a is its one value.
package wa;

public final class m_2 {
    public static final m_2 a = new m_2();

    private m_2() {
    }
}
