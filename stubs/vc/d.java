// Stand-in for Compose's IntSize (named vc.d in the code), outside code that no registry here serves: c packs a width and a height, width in the high and height in the low 32 bits.
package vc;

public final class d {

    private d() {
    }

    public static long c(int width, int height) {
        return ((long) width << 32) | (height & 0xFFFFFFFFL);
    }
}
