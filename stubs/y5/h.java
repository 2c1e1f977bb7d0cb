// Stand-in for y5.h, the Play services source of a task under its shrunk name: a is the task it completes with a result or an exception.
package y5;

public class h<T> {
    public final Task<T> a = new Task<>();

    public void setResult(T result) {
        a.complete(result, null);
    }

    /** Completes the task with the result unless it is already complete; false when it was. */
    public boolean trySetResult(T result) {
        try {
            a.complete(result, null);
            return true;
        } catch (IllegalStateException alreadyComplete) {
            return false;
        }
    }

    public void setException(Exception exception) {
        a.complete(null, exception);
    }
}
