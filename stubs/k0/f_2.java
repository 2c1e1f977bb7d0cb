// Stand-in for the Compose UI node companion (named k0.f_2 in the code), outside code that no registry here serves: b makes a layout node, and c, d, f, g and h set its modifier, density, measure policy, layout direction and view configuration.
package k0;

import Ka.a_2;
import Ka.n_2;

import java.util.HashMap;
import java.util.Map;

public final class f_2 {
    public static final a_2<Node> b = () -> new Node();
    public static final n_2<Object, Object, Object> c = new Setter("modifier");
    public static final n_2<Object, Object, Object> d = new Setter("density");
    public static final n_2<Object, Object, Object> f = new Setter("measurePolicy");
    public static final n_2<Object, Object, Object> g = new Setter("layoutDirection");
    public static final n_2<Object, Object, Object> h = new Setter("viewConfiguration");

    private f_2() {
    }

    public static final class Node extends androidx.compose.ui.node.a_2 {
        public final Map<String, Object> values = new HashMap<>();

        public Node() {
            super(null);
        }
    }

    private static final class Setter implements n_2<Object, Object, Object> {
        private final String name;

        Setter(String name) {
            this.name = name;
        }

        @Override
        public Object l(Object node, Object value) {
            ((Node) node).values.put(name, value);
            return wa.m_2.a;
        }
    }
}
