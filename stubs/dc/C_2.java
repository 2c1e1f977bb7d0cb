// Stand-in for dc.C_2, the coroutines library's coroutine scope under its shrunk name: a real kotlinx.coroutines scope over the given context.
package dc;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class C_2 implements CoroutineScope {
    private final CoroutineContext context;

    public C_2(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
