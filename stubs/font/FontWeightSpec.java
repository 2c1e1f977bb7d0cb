// Stand-in for a text library's font weight (named font.FontWeightSpec in the code), outside code that no registry here serves: the weight from 1 to 1000, normal 400.
package font;

public final class FontWeightSpec {
    public static final FontWeightSpec DEFAULT = new FontWeightSpec(400);

    public final int weight;

    public FontWeightSpec(int weight) {
        this.weight = weight;
    }
}
