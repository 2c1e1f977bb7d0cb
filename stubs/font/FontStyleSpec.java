// Stand-in for a text library's font style (named font.FontStyleSpec in the code), outside code that no registry here serves: 0 normal, 1 italic.
package font;

public final class FontStyleSpec {
    public final int value;

    public FontStyleSpec(int value) {
        this.value = value;
    }
}
