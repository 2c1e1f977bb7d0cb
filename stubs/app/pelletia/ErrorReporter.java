// Stands in for outside code: the reactive streams library's global error hook (renamed here): an error
// that cannot be delivered goes to the current thread's uncaught-exception handler.
package app.pelletia;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
