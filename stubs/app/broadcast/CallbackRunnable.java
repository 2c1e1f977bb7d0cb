// Stand-in for Retrofit's callback delivery task (named app.broadcast.CallbackRunnable in the code), outside code that no registry here serves: hands an answer (kind 1) or a failure (kind 2) to the callback, naming the executor call the holder keeps in secondary.
package app.broadcast;

import app.res.MultiRoleHolder;
import app.task.Call;
import app.task.Callback;
import app.task.Response;

public final class CallbackRunnable implements Runnable {
    private final MultiRoleHolder holder;
    private final Callback callback;
    private final Object result;
    private final int kind;

    public CallbackRunnable(MultiRoleHolder holder, Callback callback, Object result, int kind) {
        this.holder = holder;
        this.callback = callback;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        Call call = (Call) holder.secondary;
        if (kind == 1) {
            callback.onResponse(call, (Response) result);
        } else {
            callback.onFailure(call, (Throwable) result);
        }
    }
}
