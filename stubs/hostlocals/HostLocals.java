// Stand-in for the widget host's composition locals (named hostlocals.HostLocals in the code), outside code that no registry here serves: the window width and height classes and the widget size code.
package hostlocals;

public final class HostLocals {
    public static final Object widthClass = new Object();
    public static final Object heightClass = new Object();
    public static final Object widgetSize = new Object();
}
