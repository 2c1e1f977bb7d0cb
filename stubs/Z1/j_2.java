// Stand-in for Glance's text node setters (named Z1.j_2 in the code), outside code that no registry here serves: v, w, x, y and z set the text, modifier, style, max lines and size of an emittable text.
package Z1;

import Ka.n_2;
import modifier.ModifierChain;

public final class j_2 {
    public static final n_2<i_2, String, Object> v = (node, value) -> {
        node.text = value;
        return wa.m_2.a;
    };
    public static final n_2<i_2, ModifierChain, Object> w = (node, value) -> {
        node.modifier = value;
        return wa.m_2.a;
    };
    public static final n_2<i_2, l_2, Object> x = (node, value) -> {
        node.style = value;
        return wa.m_2.a;
    };
    public static final n_2<i_2, Integer, Object> y = (node, value) -> {
        node.maxLines = value;
        return wa.m_2.a;
    };
    public static final n_2<i_2, Float, Object> z = (node, value) -> {
        node.size = value;
        return wa.m_2.a;
    };

    private j_2() {
    }
}
