// Stands in for outside code: the device search library's plain search result.
package result;

public class SearchResultImpl extends SearchResult {
    public SearchResultImpl(String query) {
        super(query);
    }
}
