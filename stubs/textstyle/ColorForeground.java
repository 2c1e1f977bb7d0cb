// Stand-in for a text library's colour foreground (named textstyle.ColorForeground in the code), outside code that no registry here serves: a solid colour.
package textstyle;

public final class ColorForeground implements TextForeground {
    public final long color;

    public ColorForeground(long color) {
        this.color = color;
    }
}
