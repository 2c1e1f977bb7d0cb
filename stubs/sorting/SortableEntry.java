// Stands in for outside code: an entry sorted by its rank (named sorting.SortableEntry in the code).
package sorting;

public class SortableEntry {
    public int rank;
}
