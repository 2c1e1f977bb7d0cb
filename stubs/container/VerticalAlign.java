// Stand-in for a widget library's vertical alignment (named container.VerticalAlign in the code), outside code that no registry here serves: wraps the alignment value.
package container;

public final class VerticalAlign {
    public final int value;

    public VerticalAlign(int value) {
        this.value = value;
    }
}
