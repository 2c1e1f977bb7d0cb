// Stand-in for Glance's text alignment (1 left, 2 right, 3 center, 4 start, 5 end) as an int value class (named textstyle.TextAligns in the code), outside code that no registry here serves.
package textstyle;

public final class TextAligns {

    private TextAligns() {
    }

    public static boolean matches(int value, int other) {
        return value == other;
    }
}
