package linked;

/**
 * A node of a NodeList: its value and the nodes before and after it.
 */
public final class ListNode {
    public final int kind;
    public Object value;
    public ListNode next;
    public ListNode previous;

    public ListNode(int kind) {
        this.kind = kind;
    }
}
