// Stand-in for Glance's font weight (400 normal, 600 semibold, 700 bold) as an int value class (named textstyle.FontWeights in the code), outside code that no registry here serves.
package textstyle;

public final class FontWeights {

    private FontWeights() {
    }

    public static boolean matches(int value, int other) {
        return value == other;
    }
}
