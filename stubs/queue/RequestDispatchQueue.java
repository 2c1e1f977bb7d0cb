// Stand-in for an HTTP library's request queue (named queue.RequestDispatchQueue in the code), outside code that no registry here serves: the queues, cache, network and delivery its workers share.
package queue;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

import cache.FileCache;
import network.NetworkClient;

public final class RequestDispatchQueue {
    public final BlockingQueue<Runnable> cacheQueue = new LinkedBlockingQueue<>();
    public final BlockingQueue<Runnable> networkQueue = new LinkedBlockingQueue<>();
    public final FileCache cache;
    public final NetworkClient network;
    public final Executor delivery;
    public final NetworkWorker[] networkWorkers = new NetworkWorker[4];
    public CacheWorker cacheWorker;

    public RequestDispatchQueue(FileCache cache, NetworkClient network) {
        this.cache = cache;
        this.network = network;
        Handler handler = new Handler(Looper.getMainLooper());
        this.delivery = handler::post;
    }
}
