// Stand-in for Q2.E_2, the Kotlin runtime's coroutine intrinsics under their shrunk name, outside code that no registry here serves: n makes the continuation that starts a suspend block with its receiver and completion when it is resumed; U gives the continuation to resume (no dispatcher here, so the same one).
package Q2;

import Aa.d;
import Ka.n_2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class E_2 {

    private E_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static d n(d completion, n_2 block, Object receiver) {
        return result -> {
            Object value = block.l(receiver, completion);
            if (value != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                completion.k(value);
            }
        };
    }

    public static d U(d continuation) {
        return continuation;
    }
}
