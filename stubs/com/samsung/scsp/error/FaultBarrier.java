// Stand-in for com.samsung.scsp.error.FaultBarrier, outside code that no registry here serves: the callable shapes whose failures the cloud library turns into results.
package com.samsung.scsp.error;

public class FaultBarrier {

    public interface ThrowableSupplier<T> {
        T get() throws Throwable;
    }

    public interface ThrowableRunnable {
        void run() throws Throwable;
    }
}
