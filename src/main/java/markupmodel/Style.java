/*
 * A data holder with no behavior: each style attribute of a markup element is a public field that
 * other code reads and writes directly.
 */
package markupmodel;

import markupparser.SizeInfo;
import textattrs.KeyValue;

/**
 * The style attributes of a markup element.
 */
public final class Style {
    public String name;
    public String value;
    public String type;
    public int size;
    public String color;
    public String font;
    public int width;
    public int height;
    public SizeInfo sizeInfo;
    public String link;
    public KeyValue attributes;
}
