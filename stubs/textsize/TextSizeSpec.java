// Stand-in for a widget text size of the widget library (named textsize.TextSizeSpec in the code), outside code that no registry here serves: the font weight and the size in sp.
package textsize;

public final class TextSizeSpec {
    public final int weight;
    public final float size;

    public TextSizeSpec(int weight, float size) {
        this.weight = weight;
        this.size = size;
    }
}
