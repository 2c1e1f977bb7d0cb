// Stand-in for RecyclerView's StaggeredGridLayoutManager.LazySpanLookup.FullSpanItem (named grid.SpanItem in the code), outside code that no registry here serves: an item that spans the full width, by adapter position.
package grid;

public final class SpanItem {
    public int position;
}
