package nodes;

import linked.ListNode;

/**
 * A doubly linked ring of ListNodes behind a sentinel head, with a cursor for walking it
 * (rewind, next, removeCurrent).
 */
public final class NodeList {
    public ListNode head;
    public int size;
    private ListNode cursor;

    public static NodeList create() {
        NodeList list = new NodeList();
        ListNode head = new ListNode(0);
        head.next = head;
        head.previous = head;
        list.head = head;
        list.cursor = head;
        return list;
    }

    // Null when index is outside the list.
    public static Object get(NodeList list, int index) {
        if (index < 0 || index >= list.size) {
            return null;
        }
        ListNode node = list.head.next;
        for (int i = 0; i < index; i++) {
            node = node.next;
        }
        return node.value;
    }

    public static void rewind(NodeList list) {
        list.cursor = list.head;
    }

    // The next value after the cursor, or null at the end.
    public static Object next(NodeList list) {
        ListNode node = list.cursor.next;
        if (node == list.head) {
            return null;
        }
        list.cursor = node;
        return node.value;
    }

    // Unlinks the node the cursor is on; the cursor steps back so next() goes on after it.
    public static void removeCurrent(NodeList list) {
        ListNode node = list.cursor;
        if (node == list.head) {
            return;
        }
        node.previous.next = node.next;
        node.next.previous = node.previous;
        list.cursor = node.previous;
        list.size--;
    }
}
