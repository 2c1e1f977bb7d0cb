// Stand-in for the image loader's per-object state marker in its object pools (outside code that no registry here serves); the code here only creates one.
package pool;

public class Hasher {
}
