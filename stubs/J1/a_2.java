// Stand-in for the widget host's host type (named J1.a_2 in the code), outside code that no registry here serves: the host type code of the widget options (a).
package J1;

public final class a_2 {
    public final int a;

    public a_2(int hostType) {
        this.a = hostType;
    }
}
