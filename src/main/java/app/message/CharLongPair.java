/*
 * Mutable holder pairing one char with one long.
 */
package app.message;

public final class CharLongPair {
    public char letter;
    public long timestamp;
}
