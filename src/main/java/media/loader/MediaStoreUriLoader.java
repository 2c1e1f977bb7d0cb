/*
 * Model loader for MediaStore content URIs. It claims a URI only on API level 29 and later, when
 * Analytics.isMediaStoreUri accepts it. The load data it builds leaves all fetching to a
 * MediaStoreDataFetcher that receives both wrapped loaders.
 */
package media.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import options.Options;

import model.LoadData;
import model.ModelLoader;

import analytics.Analytics;

import keys.UriKey;

public final class MediaStoreUriLoader implements ModelLoader {

    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader streamLoader;
    public final Class dataClass;

    public MediaStoreUriLoader(Context context, ModelLoader fileLoader, ModelLoader streamLoader, Class dataClass) {

        // Only the application context is kept, so the loader does not retain a shorter-lived
        // context such as an activity.
        this.context = context.getApplicationContext();
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final LoadData buildLoadData(Object uri, int i, int i2, Options dataSourceKey) {
        // The URI, wrapped in UriKey, is the cache key; i, i2, the options and the wanted data
        // class go to the fetcher.
        return new LoadData(
                new UriKey((Uri) uri),
                new MediaStoreDataFetcher(context, fileLoader, streamLoader, (Uri) uri, i, i2, dataSourceKey, dataClass));
    }

    @Override
    public final boolean handles(Object uri) {
        return Build.VERSION.SDK_INT >= 29 && Analytics.isMediaStoreUri((Uri) uri);
    }
}
