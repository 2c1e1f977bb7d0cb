// Stands in for outside code: the image loading library's ObjectKey for a content URI (named keys.UriKey in the code).
package keys;

import android.net.Uri;

public final class UriKey {
    public final Uri uri;

    public UriKey(Uri uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UriKey && uri.equals(((UriKey) other).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
