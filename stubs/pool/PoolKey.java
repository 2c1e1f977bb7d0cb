// Stand-in for Glide's Poolable (named pool.PoolKey in the code), outside code that no registry here serves: a key that goes back to its pool once it is no longer needed.
package pool;

public interface PoolKey {
    void offer();
}
