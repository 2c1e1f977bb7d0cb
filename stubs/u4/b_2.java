// Stand-in for u4.b_2, Glide's loaders of app assets and of resources under one shrunk name, outside code that no registry here serves: it keeps what it loads from and the loader or fetcher factory it hands on to.
package u4;

import android.content.res.AssetManager;
import android.content.res.Resources;

public class b_2 implements r_2 {
    public final int kind;
    public final Object source;
    public final Object next;

    public b_2(AssetManager assetManager, int kind, a_2 fetcherFactory) {
        this.kind = kind;
        this.source = assetManager;
        this.next = fetcherFactory;
    }

    public b_2(Resources resources, r_2 uriLoader) {
        this.kind = 2;
        this.source = resources;
        this.next = uriLoader;
    }
}
