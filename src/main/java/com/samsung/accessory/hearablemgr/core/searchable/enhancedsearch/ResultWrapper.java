package com.samsung.accessory.hearablemgr.core.searchable.enhancedsearch;

/**
 * One fuzzy search hit: the item, the text it was scored by, its edit distance to the query and
 * where in the text the match starts.
 */
public class ResultWrapper<T> {
    private final T mainObject;
    private final String text;
    private final int distance;
    private final int kmpIndex;

    public ResultWrapper(T mainObject, String text, int distance, int kmpIndex) {
        this.mainObject = mainObject;
        this.text = text;
        this.distance = distance;
        this.kmpIndex = kmpIndex;
    }

    public T getMainObejct() {
        return mainObject;
    }

    public int getDistance() {
        return distance;
    }

    public int getKMPIndex() {
        return kmpIndex;
    }

    @Override
    public String toString() {
        return text;
    }
}
