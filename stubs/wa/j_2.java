// Stand-in for wa.j_2, the Kotlin library's synchronized lazy value under its shrunk name: the initializer runs once, on the first getValue, handed on to kotlin.LazyKt.
package wa;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class j_2<T> {
    private final Lazy<T> lazy;

    public j_2(Function0<? extends T> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    public T getValue() {
        return lazy.getValue();
    }
}
