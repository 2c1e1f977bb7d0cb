// Stands in for outside code: the image loading library's ModelLoader (named model.ModelLoader in the code), which turns a model into the data a fetcher loads.
package model;

import options.Options;

public interface ModelLoader {
    boolean handles(Object model);

    LoadData buildLoadData(Object model, int width, int height, Options options);
}
