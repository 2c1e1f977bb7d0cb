// Stand-in for androidx.core's Insets, outside code that no registry here serves: four edge offsets in pixels.
package viewcompat;

public final class InsetsCompat {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    private InsetsCompat(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetsCompat of(int left, int top, int right, int bottom) {
        return new InsetsCompat(left, top, right, bottom);
    }
}
