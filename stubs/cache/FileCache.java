// Stand-in for an HTTP library's disk cache (named cache.FileCache in the code), outside code that no registry here serves: holds the supplier of its folder.
package cache;

import storage.CacheDirProvider;

public final class FileCache {
    public final CacheDirProvider rootDirectory;

    public FileCache(CacheDirProvider rootDirectory) {
        this.rootDirectory = rootDirectory;
    }
}
