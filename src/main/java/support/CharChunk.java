package support;

import textattrs.KeyValue;

/**
 * Text held as chars; kind 0 is plain text.
 */
public final class CharChunk {
    public int kind;
    public char[] chars;
    public int length;
    public KeyValue attributes;
}
