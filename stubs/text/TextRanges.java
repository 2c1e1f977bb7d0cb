// Stand-in for Compose text's TextRange (named text.TextRanges in the code), outside code that no registry here serves: a selection's start and end packed in one long, start in the high half.
package text;

public final class TextRanges {
    public static final long EMPTY = 0L;

    private TextRanges() {
    }
}
