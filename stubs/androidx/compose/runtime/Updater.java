// Stand-in for androidx.compose.runtime.Updater, outside code that no registry here serves: applies values to the node a ComposeNode call made, each through its setter block.
package androidx.compose.runtime;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Updater<T> {
    private final T node;

    public Updater(T node) {
        this.node = node;
    }

    public <V> void set(V value, Function2<? super T, ? super V, Unit> block) {
        block.invoke(node, value);
    }
}
