// Stand-in for Kc.g_2, outside code that no registry here serves: a Play services task listener under its shrunk name that passes a finished task's result, or its failure, on to a future.
package Kc;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import y5.Task;

public final class g_2 implements Consumer<Task<?>> {
    private final CompletableFuture<Object> future;

    @SuppressWarnings("unchecked")
    public g_2(CompletableFuture<?> future) {
        this.future = (CompletableFuture<Object>) future;
    }

    @Override
    public void accept(Task<?> task) {
        if (task.isSuccessful()) {
            future.complete(task.getResult());
        } else {
            future.completeExceptionally(task.getException());
        }
    }
}
