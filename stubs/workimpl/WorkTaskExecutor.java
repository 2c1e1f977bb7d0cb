// Stand-in for the WorkManager task executor, outside code that no registry here serves: the coroutine dispatcher that constraint watches run on.
package workimpl;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlin.coroutines.EmptyCoroutineContext;

public final class WorkTaskExecutor {
    public final CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();

    public void execute(Runnable runnable) {
        coroutineDispatcher.dispatch(EmptyCoroutineContext.INSTANCE, runnable);
    }
}
