// Stand-in for Compose's Size accessors (named geometry.Sizes in the code), outside code that no registry here serves: the width is in the high 32 bits of the packed value, the height in the low 32.
package geometry;

public final class Sizes {

    private Sizes() {
    }

    public static float width(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float height(long size) {
        return Float.intBitsToFloat((int) (size & 0xFFFFFFFFL));
    }
}
