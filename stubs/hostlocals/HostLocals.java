// Stand-in for the widget host's composition locals (named hostlocals.HostLocals in the code), outside code that no registry here serves: the window width and height classes and the widget size code.
package hostlocals;

import w1.k_2;

public final class HostLocals {
    public static final k_2 widthClass = new k_2();
    public static final k_2 heightClass = new k_2();
    public static final k_2 widgetSize = new k_2();
}
