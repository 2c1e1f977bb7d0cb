// Stand-in for Glance's LocalAppWidgetOptions (named widgetoptions.OptionLocals in the code), outside code that no registry here serves: the composition local holding the widget's options bundle.
package widgetoptions;

public final class OptionLocals {
    public static final Object bundle = new Object();
}
