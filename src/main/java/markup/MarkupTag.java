package markup;

import markupmodel.Block;

/**
 * A tag of the parsed markup ("Atomic_Start", "Sequence_Start" ...), open while its block takes
 * new tags.
 */
public final class MarkupTag {
    public String name;
    public boolean open;
    public Block atomicBlock;
    public Block sequenceBlock;
}
