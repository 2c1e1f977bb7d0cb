// Stand-in for androidx.work.impl.model.WorkSpecDao, outside code that no registry here serves: looks stored work up by id.
package workmodel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WorkSpecQueries {
    private final Map<String, WorkSpecRecord> specs = new ConcurrentHashMap<>();

    public WorkSpecRecord getWorkSpec(String id) {
        return specs.get(id);
    }
}
