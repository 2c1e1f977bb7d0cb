// Stand-in for the Compose runtime's slot writer (named E.D0_2 in the code), outside code that no registry here serves: walks the groups of a slot table (b, GROUP_SIZE ints a group: key, flags, parent, size), with the open parent group (t) and where it ends (s). D skips to the end of the parent, i closes it and moves to its own parent, o gives a group's address.
package E;

public final class D0_2 {
    static final int GROUP_SIZE = 4;

    public final int[] b;
    public int t;
    public int s;
    private int current;

    public D0_2(int[] groups) {
        this.b = groups;
        this.s = groups.length == 0 ? 0 : groups[3];
    }

    public int o(int index) {
        return index;
    }

    public void D() {
        current = s;
    }

    public void i() {
        current = s;
        t = b[t * GROUP_SIZE + 2];
        s = t + b[t * GROUP_SIZE + 3];
    }
}
