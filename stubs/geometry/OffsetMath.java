// Stand-in for Compose's Offset (named geometry.OffsetMath in the code), outside code that no registry here serves: a position packed as float bits, x in the high and y in the low 32 bits.
package geometry;

public final class OffsetMath {
    public static final long ZERO = 0L;

    public static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float y(long offset) {
        return Float.intBitsToFloat((int) offset);
    }
}
