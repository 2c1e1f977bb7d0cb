// Stand-in for the Compose text state (named B.l_2 in the code), outside code that no registry here serves: the layout callback (t), the text delegate (u), and the states that change when the layout (w) or the drawn text (x) must be done again.
package B;

public final class l_2 {
    public Ka.k_2 t;
    public Object u;
    public Object w;
    public Object x;
}
