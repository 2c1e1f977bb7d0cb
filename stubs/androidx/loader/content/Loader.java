// Stand-in for androidx.loader.content.Loader, outside code that no registry here serves: the framework's loader under the library's name.
package androidx.loader.content;

import android.content.Context;

public class Loader<D> extends android.content.Loader<D> {
    public Loader(Context context) {
        super(context);
    }
}
