// Stand-in for a text library's geometric text transform (named textstyle.GeometricTransform in the code), outside code that no registry here serves: horizontal scale and skew.
package textstyle;

public final class GeometricTransform {
    public static final GeometricTransform NONE = new GeometricTransform(1f, 0f);

    public final float scaleX;
    public final float skewX;

    public GeometricTransform(float scaleX, float skewX) {
        this.scaleX = scaleX;
        this.skewX = skewX;
    }
}
