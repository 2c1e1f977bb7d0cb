// Stand-in for ic.a_2, the coroutines library's resume of an intercepted continuation under its shrunk name: h resumes it with the result.
package ic;

import Aa.d;
import Ka.k_2;

public final class a_2 {

    private a_2() {
    }

    public static void h(d continuation, Object result, k_2 onCancellation) {
        continuation.k(result);
    }
}
