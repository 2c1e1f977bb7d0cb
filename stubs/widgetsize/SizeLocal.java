// Stand-in for Glance's LocalSize (named widgetsize.SizeLocal in the code), outside code that no registry here serves: the composition local holding the widget's size.
package widgetsize;

public final class SizeLocal {
    public static final Object size = new Object();
}
