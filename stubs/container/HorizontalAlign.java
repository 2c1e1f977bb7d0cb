// Stand-in for a widget library's horizontal alignment (named container.HorizontalAlign in the code), outside code that no registry here serves: wraps the alignment value.
package container;

public final class HorizontalAlign {
    public final int value;

    public HorizontalAlign(int value) {
        this.value = value;
    }
}
