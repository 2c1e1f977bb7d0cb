package markupmodel;

import cells.Cell;

/**
 * A section: level, title, a header cell (style in first, text in second), summary and items.
 */
public final class Section {
    public int level;
    public String title;
    public Cell header;
    public String summary;
    public Cell items;
}
