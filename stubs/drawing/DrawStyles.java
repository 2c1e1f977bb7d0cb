// Stand-in for a UI library's draw style (named drawing.DrawStyles in the code), outside code that no registry here serves: fill, or a stroke of a width.
package drawing;

public final class DrawStyles {
    public static final DrawStyles FILL = new DrawStyles(0f);

    public final float strokeWidth;

    public DrawStyles(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
