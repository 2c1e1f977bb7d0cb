// Stand-in for Compose's DpSize (named sizing.PackedSize in the code), outside code that no registry here serves: a width and height in dp packed as float bits, width in the high and height in the low 32 bits.
package sizing;

public final class PackedSize {
    public final long packed;

    public PackedSize(long packed) {
        this.packed = packed;
    }

    public static float width(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float height(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
