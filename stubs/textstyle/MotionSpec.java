// Stand-in for a text library's text motion (named textstyle.MotionSpec in the code), outside code that no registry here serves: whether text is laid out for animation.
package textstyle;

public final class MotionSpec {
    public static final MotionSpec STATIC = new MotionSpec(false);

    public final boolean animated;

    public MotionSpec(boolean animated) {
        this.animated = animated;
    }
}
