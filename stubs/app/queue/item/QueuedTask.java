// Stand-in for a queued request (Play services internals), outside code that no registry here serves: one item of a blocking queue.
package app.queue.item;

public interface QueuedTask {
}
