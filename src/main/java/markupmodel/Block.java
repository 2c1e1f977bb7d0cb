package markupmodel;

import nodes.NodeList;

/**
 * An atomic or sequence block of markup: its level, style and child tags.
 */
public final class Block {
    public int level;
    public Style style;
    public NodeList children;
}
