// Stand-in for Ca.j_2, the Kotlin runtime's base of suspend lambdas under its shrunk name: v makes a fresh instance bound to a completion, x runs the body, and resuming runs the body and hands its outcome to the completion.
package Ca;

import Aa.d;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public abstract class j_2 implements d {
    private final d completion;

    public j_2(int arity, d completion) {
        this.completion = completion;
    }

    public abstract d v(d completion, Object value);

    public abstract Object x(Object result);

    @Override
    public void k(Object result) {
        Object outcome;
        try {
            outcome = x(result);
            if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return;
            }
        } catch (Throwable e) {
            outcome = ResultKt.createFailure(e);
        }
        if (completion != null) {
            completion.k(outcome);
        }
    }
}
