// Stand-in for Glide's registry of model loader factories (u4.x_2), outside code that no registry here serves: b builds the loader from one model class to one data class out of the factories added with a.
package u4;

import java.util.ArrayList;
import java.util.List;

public class x_2 {
    private final List<Object[]> entries = new ArrayList<>();

    public void a(Class<?> modelClass, Class<?> dataClass, s_2 factory) {
        entries.add(new Object[] {modelClass, dataClass, factory});
    }

    public r_2 b(Class<?> modelClass, Class<?> dataClass) {
        for (Object[] entry : entries) {
            if (((Class<?>) entry[0]).isAssignableFrom(modelClass) && entry[1] == dataClass) {
                return ((s_2) entry[2]).x(this);
            }
        }
        throw new IllegalStateException("No loader from " + modelClass + " to " + dataClass);
    }
}
