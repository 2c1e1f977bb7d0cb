// Stand-in for Na.a_2, the Kotlin library's result functions under their shrunk name: o wraps a failure, e0 throws the failure a result holds; both hand on to kotlin.ResultKt.
package Na;

import kotlin.ResultKt;

public final class a_2 {

    private a_2() {
    }

    public static Object o(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    public static void e0(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
