package routine.impl;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import routine.data.RoutineDataSource;
import routine.store.RoutineStore;
import routinedata.RoutineValue;
import routinesupport.RoutineSupport;

/** The routine store over the routines app's provider. */
public final class RoutineStoreImpl implements RoutineStore {
    private final RoutineDataSource dataSource;

    public RoutineStoreImpl(RoutineDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /** Null when routines are not supported or the routine has no conditions and no actions. */
    @Override
    public RoutineData getRoutineData(Context context, String routineId) {
        if (!RoutineSupport.isSupported(context)) {
            return null;
        }
        Map<String, String> conditions = dataSource.queryStatus(context, "condition_status", routineId);
        Map<String, String> actions = dataSource.queryStatus(context, "action_status", routineId);
        if (conditions.isEmpty() && actions.isEmpty()) {
            return null;
        }
        RoutineData data = new RoutineData(new Header(routineId));
        addItems(data.conditions, conditions);
        addItems(data.actions, actions);
        return data;
    }

    /** The ids of the routines made for the package: ids are "<package>_<number>". */
    public List<String> queryRoutineIds(Context context, String packageName) {
        List<String> routineIds = new ArrayList<>();
        if (!RoutineSupport.isSupported(context)) {
            return routineIds;
        }
        for (String routineId : dataSource.queryAllRoutineIds(context)) {
            int sep = routineId == null ? -1 : routineId.lastIndexOf('_');
            if (routineId != null && (sep < 0 ? routineId : routineId.substring(0, sep)).equals(packageName)) {
                routineIds.add(routineId);
            }
        }
        return routineIds;
    }

    // Each key is "package/tag"; the item keeps the tag.
    private static void addItems(List<Item> items, Map<String, String> values) {
        for (Map.Entry<String, String> entry : values.entrySet()) {
            String key = entry.getKey();
            RoutineValue value = new RoutineValue();
            value.setValue(entry.getValue());
            items.add(new Item(key.substring(key.indexOf('/') + 1), value));
        }
    }
}
