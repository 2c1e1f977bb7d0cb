// Stands in for outside code: the image loading library's ModelLoader.LoadData (named model.LoadData in the code): the cache key of a load and the fetcher that does it.
package model;

public class LoadData {
    public final Object sourceKey;
    public final Object fetcher;

    public LoadData(Object sourceKey, Object fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
