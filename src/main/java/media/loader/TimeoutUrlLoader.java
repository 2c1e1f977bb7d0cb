/*
 * Turns URL models into load data fetched by HttpUrlFetcher, with the timeout taken from the
 * request options. When a callback supplies a cache, equal models are deduplicated through it. The
 * first model seen for a key is stored, and later equal ones are replaced by that stored instance.
 */
package media.loader;

import lru.SizedCache;

import callback.CalibrationCallback;

import options.Option;
import options.Options;

import model.LoadData;
import model.ModelCache;
import model.ModelKey;
import model.ModelLoader;
import model.UrlModel;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.util.ArrayDeque;

public final class TimeoutUrlLoader implements ModelLoader {

    /**
     * The option defaults to 2500 and is handed to HttpUrlFetcher as its timeout.
     */
    public static final Option TIMEOUT =
            Option.create(
                    2500, "com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout");

    public final CalibrationCallback modelLoader;

    public TimeoutUrlLoader(CalibrationCallback modelLoader) {
        this.modelLoader = modelLoader;
    }

    @Override
    public final boolean handles(Object obj) {
        // Accepts every model; the cast in buildLoadData assumes it is a UrlModel.
        return true;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options dataSourceKey) {
        UrlModel urlModel = (UrlModel) obj;
        UrlModel urlModel2 = urlModel;
        CalibrationCallback modelLoader = this.modelLoader;
        // Without a callback there is no cache, and the model is used as given.
        if (modelLoader != null) {
            // Reuse an equal model seen before, otherwise remember this one
            ModelKey modelKey = ModelKey.obtain(urlModel);

            SizedCache cache = (ModelCache) modelLoader.activity;

            UrlModel urlModel4 = (UrlModel) cache.get(modelKey);

            // Once used, the lookup key goes back to the shared pool under its lock, so the put
            // below obtains a separate key instead of storing the pooled one.
            ArrayDeque arrayDeque = ModelKey.keyPool;
            synchronized (arrayDeque) {
                arrayDeque.offer(modelKey);
            }

            if (urlModel4 == null) {
                cache.put(ModelKey.obtain(urlModel), urlModel);
            } else {
                urlModel2 = urlModel4;
            }

        }
        return new LoadData(urlModel2, new HttpUrlFetcher(urlModel2, (Integer) dataSourceKey.get(TIMEOUT)));
    }
}
