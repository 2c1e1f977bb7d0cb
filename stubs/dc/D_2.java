// Stand-in for dc.D_2, the coroutines library's scope and launch functions under their shrunk name: b makes a scope for a context (with its own job), q launches a suspend block in a scope through kotlinx.coroutines; the defaults mask's low bits ask for the default context and start.
package dc;

import Ka.n_2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class D_2 {

    private D_2() {
    }

    public static C_2 b(CoroutineContext context) {
        return new C_2(CoroutineScopeKt.CoroutineScope(context).getCoroutineContext());
    }

    public static Job q(C_2 scope, CoroutineContext context, int start, n_2<? super C_2, ? super Aa.d, ?> block, int defaults) {
        if ((defaults & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        CoroutineStart coroutineStart = (defaults & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, context, coroutineStart, (coroutine, continuation) ->
                block.l(new C_2(coroutine.getCoroutineContext()), (Aa.d) continuation::resumeWith));
    }
}
