// Stand-in for the Compose runtime mutable vector (named G.h in the code), outside code that no registry here serves: a growable array (t) with its size (v); b adds, j tells whether it holds anything, k removes at an index.
package G;

import java.util.Arrays;

public final class h<T> {
    public Object[] t;
    public int v;

    public h(T[] content) {
        this.t = content;
    }

    public void b(T element) {
        if (v == t.length) {
            t = Arrays.copyOf(t, Math.max(16, v * 2));
        }
        t[v++] = element;
    }

    public boolean j() {
        return v != 0;
    }

    @SuppressWarnings("unchecked")
    public T k(int index) {
        T element = (T) t[index];
        System.arraycopy(t, index + 1, t, index, v - index - 1);
        t[--v] = null;
        return element;
    }
}
