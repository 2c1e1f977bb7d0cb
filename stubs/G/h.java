// Stand-in for the Compose runtime mutable vector (named G.h in the code), outside code that no registry here serves: a growable array with its size (v); b adds, j tells whether it holds anything, k removes at an index.
package G;

import java.util.Arrays;

public final class h<T> {
    private Object[] content;
    public int v;

    public h(T[] content) {
        this.content = content;
    }

    public void b(T element) {
        if (v == content.length) {
            content = Arrays.copyOf(content, Math.max(16, v * 2));
        }
        content[v++] = element;
    }

    public boolean j() {
        return v != 0;
    }

    @SuppressWarnings("unchecked")
    public T k(int index) {
        T element = (T) content[index];
        System.arraycopy(content, index + 1, content, index, v - index - 1);
        content[--v] = null;
        return element;
    }
}
