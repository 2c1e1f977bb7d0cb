/*
 * Holds two strings that default to empty; toString joins them with one space, giving " " when
 * both are unset.
 */
package app.suggestions;

public final class SearchSuggestion {
    public String first = "";
    public String second = "";

    @Override
    public final String toString() {
        return this.first + " " + this.second;
    }
}
