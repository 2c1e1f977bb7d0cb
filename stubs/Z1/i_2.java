// Stand-in for Glance's emittable text (named Z1.i_2 in the code), outside code that no registry here serves: the node a widget text becomes, with its text, modifier, style, max lines and size; C makes one.
package Z1;

import modifier.EmptyModifier;
import modifier.ModifierChain;

public final class i_2 {
    public static final Ka.a_2<i_2> C = i_2::new;

    public String text = "";
    public ModifierChain modifier = EmptyModifier.INSTANCE;
    public l_2 style;
    public int maxLines = Integer.MAX_VALUE;
    public float size;
}
