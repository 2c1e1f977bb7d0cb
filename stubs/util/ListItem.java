// Stands in for outside code: the Kotlin reflection library's visibility (named util.ListItem in the code); order is its place among the ordered visibilities, null when it has none.
package util;

public class ListItem {
    public final Integer order;

    public ListItem(Integer order) {
        this.order = order;
    }
}
