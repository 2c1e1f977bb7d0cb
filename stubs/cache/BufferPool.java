// Stand-in for an HTTP library's byte buffer pool (named cache.BufferPool in the code), outside code that no registry here serves: the code only creates it and hands it to the network.
package cache;

public final class BufferPool {
}
