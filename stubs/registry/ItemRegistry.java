// Stand-in for a library's registry of items (named registry.ItemRegistry in the code), outside code that no registry here serves: the code only creates it.
package registry;

public final class ItemRegistry {
}
