// Stand-in for the Compose runtime's ProvidedValue (named E.m0_2 in the code), outside code that no registry here serves: a composition local (a) and the value it provides (b).
package E;

public final class m0_2 {
    public final Object a;
    public final Object b;

    public m0_2(Object local, Object value) {
        this.a = local;
        this.b = value;
    }
}
