// Stand-in for dc.a_2, the coroutines library's base of a running coroutine under its shrunk name: it is the continuation that a suspend block completes (k resumes it).
package dc;

import Aa.d;

public abstract class a_2<T> implements d {
}
