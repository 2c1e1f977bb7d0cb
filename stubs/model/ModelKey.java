// Stands in for outside code: the image loading library's ModelCache.ModelKey (named model.ModelKey in the code); keys are pooled and equal when their models are equal.
package model;

import java.util.ArrayDeque;
import java.util.Objects;

public final class ModelKey {
    public static final ArrayDeque keyPool = new ArrayDeque();

    private Object model;

    public static ModelKey obtain(Object model) {
        ModelKey key;
        synchronized (keyPool) {
            key = (ModelKey) keyPool.poll();
        }
        if (key == null) {
            key = new ModelKey();
        }
        key.model = model;
        return key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ModelKey && Objects.equals(model, ((ModelKey) other).model);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(model);
    }
}
