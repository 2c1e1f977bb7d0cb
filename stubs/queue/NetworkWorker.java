// Stand-in for an HTTP library's network dispatcher thread (named queue.NetworkWorker in the code), outside code that no registry here serves: runs each request of the network queue on its network until asked to quit.
package queue;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

import cache.FileCache;
import network.NetworkClient;

public final class NetworkWorker extends Thread {
    private final BlockingQueue<Runnable> networkQueue;
    private final NetworkClient network;
    public volatile boolean quitRequested;

    public NetworkWorker(BlockingQueue<Runnable> networkQueue, NetworkClient network, FileCache cache, Executor delivery) {
        this.networkQueue = networkQueue;
        this.network = network;
    }

    @Override
    public void run() {
        while (!quitRequested) {
            try {
                network.perform(networkQueue.take());
            } catch (InterruptedException e) {
                if (quitRequested) {
                    return;
                }
            }
        }
    }
}
