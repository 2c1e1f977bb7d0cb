// Stand-in for Glance's action modifier (named x1.b_2 in the code), outside code that no registry here serves: runs the action (a) when its node is clicked, with the ripple (b) and whether it is enabled (c); d marks the arguments left to their defaults.
package x1;

import modifier.ModifierChain;

public final class b_2 implements ModifierChain {
    public final a_2 a;
    public final int b;
    public final boolean c;
    public final int d;

    public b_2(a_2 action, int ripple, boolean enabled, int defaults) {
        this.a = action;
        this.b = ripple;
        this.c = enabled;
        this.d = defaults;
    }
}
