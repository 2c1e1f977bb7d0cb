// Stands in for outside code: the Kotlin reflection library's visibility comparison (named util.ListItemComparer in the code); null when the two cannot be ordered.
package util;

public final class ListItemComparer {
    private ListItemComparer() {
    }

    public static Integer compareItems(ListItem first, ListItem second) {
        if (first == second) {
            return 0;
        }
        if (first.order == null || second.order == null) {
            return null;
        }
        return first.order - second.order;
    }
}
