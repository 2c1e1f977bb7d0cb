package markupparser;

/**
 * A size given in the markup: width, height and their unit.
 */
public final class SizeInfo {
    public final int kind;
    public int width;
    public int height;
    public String unit;

    public SizeInfo(int kind) {
        this.kind = kind;
    }
}
