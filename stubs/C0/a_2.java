// Stand-in for Compose's Constraints (named C0.a_2 in the code), outside code that no registry here serves: reads the bounds back from the packed value that com.bumptech.glide.e_2.r builds (a 2-bit split code, minWidth from bit 2, maxWidth from bit 33, minHeight and maxHeight at the code's offset and 31 bits above it; a stored max of 0 is unbounded, else max + 1).
package C0;

import sizing.ConstraintTables;

public final class a_2 {

    private a_2() {
    }

    public static int h(long constraints) {
        return (int) (constraints >> 2) & widthMask(constraints);
    }

    public static int f(long constraints) {
        int width = (int) (constraints >> 33) & widthMask(constraints);
        return width == 0 ? Integer.MAX_VALUE : width - 1;
    }

    public static int g(long constraints) {
        return (int) (constraints >> offset(constraints)) & heightMask(constraints);
    }

    public static int e(long constraints) {
        int height = (int) (constraints >> (offset(constraints) + 31)) & heightMask(constraints);
        return height == 0 ? Integer.MAX_VALUE : height - 1;
    }

    private static int offset(long constraints) {
        return ConstraintTables.minHeightOffsets[(int) (constraints & 3)];
    }

    private static int widthMask(long constraints) {
        return (1 << (offset(constraints) - 2)) - 1;
    }

    private static int heightMask(long constraints) {
        return (1 << (31 - (offset(constraints) - 2))) - 1;
    }
}
