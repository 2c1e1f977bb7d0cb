package markupparser;

import markupmodel.Block;
import nodes.NodeList;

/**
 * The state of a markup parse: the tags read so far, whether an atomic or sequence block is open,
 * and the last sequence block's attributes.
 */
public final class MarkupParser {
    public NodeList tags;
    public boolean inAtomic;
    public boolean inSequence;
    public Block sequenceBlock;
}
