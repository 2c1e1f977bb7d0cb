// Stands in for outside code: the image loading library's fetcher for MediaStore URIs (named media.loader.MediaStoreDataFetcher in the code); it keeps what a load of the URI needs, reading a file path or a stream through the two loaders.
package media.loader;

import android.content.Context;
import android.net.Uri;

import model.ModelLoader;
import options.Options;

public final class MediaStoreDataFetcher {
    public final Context context;
    public final ModelLoader fileLoader;
    public final ModelLoader streamLoader;
    public final Uri uri;
    public final int width;
    public final int height;
    public final Options options;
    public final Class dataClass;

    public MediaStoreDataFetcher(Context context, ModelLoader fileLoader, ModelLoader streamLoader, Uri uri, int width, int height, Options options, Class dataClass) {
        this.context = context;
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }
}
