package markupmodel;

import support.CharChunk;

/**
 * An item of a section or document: name, value, text, style and what it carries.
 */
public final class Item {
    public String name;
    public String value;
    public CharChunk text;
    public Style style;
    public Object payload;
}
