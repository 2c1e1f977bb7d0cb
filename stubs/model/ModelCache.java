// Stands in for outside code: the image loading library's ModelCache (named model.ModelCache in the code), an LRU cache of models under their ModelKeys.
package model;

import lru.SizedCache;

public class ModelCache extends SizedCache {
    public ModelCache(long size) {
        super(size);
    }
}
