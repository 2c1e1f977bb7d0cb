// Stand-in for a text library's unspecified foreground (named textstyle.UnspecifiedForeground in the code), outside code that no registry here serves: no foreground set.
package textstyle;

public final class UnspecifiedForeground implements TextForeground {
    public static final UnspecifiedForeground INSTANCE = new UnspecifiedForeground();

    private UnspecifiedForeground() {
    }
}
