// Stand-in for Compose's Color.toArgb (named colorconv.ColorInts in the code), outside code that no registry here serves: an sRGB Compose color value keeps its ARGB int in the high 32 bits.
package colorconv;

public final class ColorInts {

    private ColorInts() {
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }
}
