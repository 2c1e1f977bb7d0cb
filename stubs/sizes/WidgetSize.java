// Stand-in for the widget host's size code (named sizes.WidgetSize in the code), outside code that no registry here serves: one bit a grid size (1 is 1 x 1 up to 64 for the full grid).
package sizes;

public final class WidgetSize {
    public final int value;

    public WidgetSize(int value) {
        this.value = value;
    }

    public static boolean same(int first, int second) {
        return first == second;
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    public static String describe(int value) {
        return "WidgetSize(" + value + ")";
    }
}
