/*
 * Gives every thread it creates the same configured name and daemon flag, for use wherever a
 * ThreadFactory is accepted, such as an executor.
 */
package app.thread;

import java.util.concurrent.ThreadFactory;

import qe.KotlinIntrinsics;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;

    public NamedThreadFactory(String str, boolean daemon) {
        this.threadName = str;
        this.daemon = daemon;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        String str = this.threadName;
        KotlinIntrinsics.checkNotNullParameter(str, "");
        Thread thread = new Thread(runnable, str);
        // With daemon set to true, these threads do not keep the JVM running once all non-daemon
        // threads have finished.
        thread.setDaemon(this.daemon);
        return thread;
    }
}
