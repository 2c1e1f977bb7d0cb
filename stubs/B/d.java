// Stand-in for the Compose node factory block (named B.d in the code), outside code that no registry here serves: c makes a node through the factory it wraps; kind tells the call sites apart.
package B;

import Ka.a_2;

public final class d implements a_2<Object> {
    private final a_2<?> factory;
    public final int kind;

    public d(a_2<?> factory, int kind) {
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public Object c() {
        return factory.c();
    }
}
