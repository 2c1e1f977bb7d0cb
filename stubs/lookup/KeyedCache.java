// Stand-in for a library's map cache (named lookup.KeyedCache in the code), outside code that no registry here serves: the code only creates it.
package lookup;

public final class KeyedCache {
}
