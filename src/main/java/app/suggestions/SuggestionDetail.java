/*
 * Mutable holder for a suggestion's counters, flags and text fields, all public. Getters expose
 * four of the strings, and toString joins title, subtitle and category.
 */
package app.suggestions;

public final class SuggestionDetail {

    public int count;

    public int hits;

    public int position;

    public int priority;

    public boolean pinned;

    public String category;

    public String description;

    public String imageUrl;

    public String subtitle;

    public String tag;

    public String keyword;

    public String title;

    public String link;

    public final String getDescription() {
        return description;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getCategory() {
        return category;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public final String toString() {
        // String concatenation prints unset fields as "null"; for example, a title of "A" alone
        // gives "A null null".
        return title + " " + subtitle + " " + category;
    }

}
