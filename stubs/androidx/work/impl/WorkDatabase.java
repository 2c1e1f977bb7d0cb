// Stand-in for androidx.work.impl.WorkDatabase, outside code that no registry here serves: the store of the work runtime, handed to the callbacks that prune it.
package androidx.work.impl;

import app.work.model.WorkSpec;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import workmodel.WorkSpecQueries;

public class WorkDatabase {
    private final WorkSpecQueries workSpecs = new WorkSpecQueries();
    public final Map<String, WorkSpec> workSpecsById = new ConcurrentHashMap<>();

    public WorkSpecQueries workSpecDao() {
        return workSpecs;
    }

    public WorkSpec getWorkSpec(String id) {
        return workSpecsById.get(id);
    }
}
