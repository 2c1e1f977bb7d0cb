// Stand-in for a text library's text style (named text.TextStyleSpec in the code), outside code that no registry here serves: a span style, a paragraph style and an optional platform style.
package text;

public final class TextStyleSpec {
    public final SpanStyleSpec spanStyle;
    public final ParagraphStyleSpec paragraphStyle;
    public final Object platformStyle;

    public TextStyleSpec(SpanStyleSpec spanStyle, ParagraphStyleSpec paragraphStyle, Object platformStyle) {
        this.spanStyle = spanStyle;
        this.paragraphStyle = paragraphStyle;
        this.platformStyle = platformStyle;
    }
}
