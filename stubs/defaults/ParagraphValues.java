// Stand-in for a text library's line break default (named defaults.ParagraphValues in the code), outside code that no registry here serves: the simple line break strategy.
package defaults;

public final class ParagraphValues {
    public static final int LINE_BREAK = 0x10101;

    private ParagraphValues() {
    }
}
