// Stand-in for a text shadow of the widget library (named textstyle.TextShadow in the code), outside code that no registry here serves: blur radius, offset and color (a Compose color value).
package textstyle;

public final class TextShadow {
    public final float radius;
    public final float dx;
    public final float dy;
    public final long color;

    public TextShadow(float radius, float dx, float dy, long color) {
        this.radius = radius;
        this.dx = dx;
        this.dy = dy;
        this.color = color;
    }
}
