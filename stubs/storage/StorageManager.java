// Stand-in for a storage library's manager (named storage.StorageManager in the code), outside code that no registry here serves: only handed to the helper that is built from it.
package storage;

public class StorageManager {
}
