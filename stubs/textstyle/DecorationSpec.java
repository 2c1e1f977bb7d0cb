// Stand-in for a text library's text decoration (named textstyle.DecorationSpec in the code), outside code that no registry here serves: underline and line-through flags.
package textstyle;

public final class DecorationSpec {
    public static final DecorationSpec NONE = new DecorationSpec(0);

    public final int mask;

    public DecorationSpec(int mask) {
        this.mask = mask;
    }
}
