// Stand-in for a UI library's shadow (named graphics.ShadowSpec in the code), outside code that no registry here serves: colour, offset and blur radius.
package graphics;

public final class ShadowSpec {
    public static final ShadowSpec NONE = new ShadowSpec(0xFF000000L, 0L, 0f);

    public final long color;
    public final long offset;
    public final float blurRadius;

    public ShadowSpec(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }
}
