package app.search;

/**
 * Told by a SearchView each time its query text changes to a new value.
 */
public interface SearchListener {
    void onQueryTextChanged(String query);
}
