package search;

/**
 * Told by a SearchView when its query text changes and when a query is submitted.
 */
public interface SearchListener {
    void onQuerySubmitted(String query);

    void onQueryChanged(String query);
}
