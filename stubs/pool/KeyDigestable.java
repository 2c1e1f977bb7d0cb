// Stand-in for the image loader's poolable-object type (outside code that no registry here serves).
package pool;

public interface KeyDigestable {

    Hasher getHasher();
}
