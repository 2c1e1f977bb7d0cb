// Stand-in for Glance's vertical alignment (1 top, 2 center, 3 bottom) as an int value class (named textstyle.VerticalAligns in the code), outside code that no registry here serves.
package textstyle;

public final class VerticalAligns {

    private VerticalAligns() {
    }

    public static boolean matches(int value, int other) {
        return value == other;
    }
}
