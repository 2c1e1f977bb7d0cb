// Stand-in for ic.q_2, outside code that no registry here serves: the coroutines library's main-thread dispatcher under its shrunk name.
package ic;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class q_2 {
    public static final MainCoroutineDispatcher a = Dispatchers.getMain();
}
