// Stand-in for an HTTP library's cache folder supplier (named storage.CacheDirProvider in the code), outside code that no registry here serves: holds the context whose cache folder the disk cache uses.
package storage;

import android.content.Context;

public final class CacheDirProvider {
    public final Context context;

    public CacheDirProvider(Context context) {
        this.context = context;
    }
}
