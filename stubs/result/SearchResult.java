// Stands in for outside code: the device search library's result of one query, a list of items
// that the search provider hands to the system search.
package result;

import item.SearchResultItem;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchResult {
    public final String query;
    public final List<SearchResultItem> items = new ArrayList<>();
    public int resultType;

    protected SearchResult(String query) {
        this.query = query;
    }

    public void addItem(SearchResultItem item) {
        items.add(item);
    }
}
