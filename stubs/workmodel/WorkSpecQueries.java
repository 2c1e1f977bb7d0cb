// Stand-in for androidx.work.impl.model.WorkSpecDao, outside code that no registry here serves: the stored work, looked up by id.
package workmodel;

import app.work.model.WorkSpec;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WorkSpecQueries {
    public final Map<String, WorkSpec> specs = new ConcurrentHashMap<>();

    public WorkSpec getWorkSpec(String id) {
        return specs.get(id);
    }
}
