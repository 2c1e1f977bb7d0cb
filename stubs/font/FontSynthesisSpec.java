// Stand-in for a text library's font synthesis (named font.FontSynthesisSpec in the code), outside code that no registry here serves: which of weight and style may be synthesized.
package font;

public final class FontSynthesisSpec {
    public final int value;

    public FontSynthesisSpec(int value) {
        this.value = value;
    }
}
