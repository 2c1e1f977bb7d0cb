// Stand-in for RecyclerView's item holder info (O2.j_2), outside code that no registry here serves: the left (a) and top (b) of an item's view at one layout pass.
package O2;

public class j_2 {
    public int a;
    public int b;
}
