// Stand-in for androidx.loader.app.LoaderManager, outside code that no registry here serves: runs the loaders an activity asks for and hands each result to its callbacks.
package androidx.loader.app;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.loader.content.Loader;

public class LoaderManager {
    public interface LoaderCallbacks<D> {
        Loader<D> onCreateLoader(int id, Bundle args);

        void onLoadFinished(Loader<D> loader, D data);

        void onLoaderReset(Loader<D> loader);
    }

    private final SparseArray<Entry<?>> loaders = new SparseArray<>();

    private static final class Entry<D> implements android.content.Loader.OnLoadCompleteListener<D> {
        final Loader<D> loader;
        final LoaderCallbacks<D> callbacks;

        Entry(Loader<D> loader, LoaderCallbacks<D> callbacks) {
            this.loader = loader;
            this.callbacks = callbacks;
        }

        @Override
        public void onLoadComplete(android.content.Loader<D> loader, D data) {
            // Results go straight to the callbacks, whatever the activity's state; the library
            // holds them until the owner is started.
            callbacks.onLoadFinished(this.loader, data);
        }

        void start() {
            loader.registerListener(loader.getId(), this);
            loader.startLoading();
        }

        void destroy() {
            loader.stopLoading();
            // onLoaderReset is called even if no result was delivered; the library calls it only
            // after one was.
            callbacks.onLoaderReset(loader);
            loader.unregisterListener(this);
            loader.reset();
        }
    }

    public <D> Loader<D> restartLoader(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        Entry<?> old = loaders.get(id);
        if (old != null) {
            loaders.remove(id);
            old.destroy();
        }
        return create(id, args, callbacks);
    }

    public final <D> Loader<D> K(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        return restartLoader(id, args, callbacks);
    }

    private <D> Loader<D> create(int id, Bundle args, LoaderCallbacks<D> callbacks) {
        Loader<D> loader = callbacks.onCreateLoader(id, args);
        if (loader == null) {
            throw new IllegalArgumentException("Object returned from onCreateLoader must not be null");
        }
        Entry<D> entry = new Entry<>(loader, callbacks);
        loaders.put(id, entry);
        entry.start();
        return loader;
    }

    public void destroy() {
        for (int i = loaders.size() - 1; i >= 0; i--) {
            Entry<?> entry = loaders.valueAt(i);
            loaders.removeAt(i);
            entry.destroy();
        }
    }
}
