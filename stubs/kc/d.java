// Stand-in for kc.d, the coroutines library's default scheduler under its shrunk name: it dispatches onto kotlinx.coroutines' Dispatchers.Default.
package kc;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class d extends CoroutineDispatcher {

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getDefault().dispatch(context, block);
    }
}
