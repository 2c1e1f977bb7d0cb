// Stand-in for an HTTP library's cache dispatcher thread (named queue.CacheWorker in the code), outside code that no registry here serves: passes each request from the cache queue on to the network queue until it quits.
package queue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

import cache.FileCache;

public final class CacheWorker extends Thread {
    private final BlockingQueue<Runnable> cacheQueue;
    private final BlockingQueue<Runnable> networkQueue;
    private volatile boolean quit;

    public CacheWorker(BlockingQueue<Runnable> cacheQueue, BlockingQueue<Runnable> networkQueue, FileCache cache, Executor delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
    }

    public void quit() {
        quit = true;
        interrupt();
    }

    @Override
    public void run() {
        while (!quit) {
            try {
                networkQueue.put(cacheQueue.take());
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
            }
        }
    }
}
