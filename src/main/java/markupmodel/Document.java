package markupmodel;

import cells.Cell;

/**
 * A document: level, title, header, body, footer and items.
 */
public final class Document {
    public int level;
    public String title;
    public Object header;
    public Object body;
    public Object footer;
    public Cell items;
}
