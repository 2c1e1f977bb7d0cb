// Stand-in for a storage library's defaults (named storage.StorageDefaults in the code), outside code that no registry here serves: the name of its default store.
package storage;

public final class StorageDefaults {
    public static final String NAME = "default";

    private StorageDefaults() {
    }
}
