// Stand-in for the image loader's cache key type (outside code that no registry here serves).
package key;

public interface CacheKey {
}
