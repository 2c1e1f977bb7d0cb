// Stand-in for Glance's LocalAppWidgetOptions (named widgetoptions.OptionLocals in the code), outside code that no registry here serves: the composition local holding the widget's options bundle.
package widgetoptions;

import w1.k_2;

public final class OptionLocals {
    public static final k_2 bundle = new k_2();
}
