// Stand-in for androidx.work.impl.WorkDatabase, outside code that no registry here serves: the store of the work runtime, handed to the callbacks that prune it.
package androidx.work.impl;

import workmodel.WorkSpecQueries;

public class WorkDatabase {
    private final WorkSpecQueries workSpecs = new WorkSpecQueries();

    public WorkSpecQueries workSpecDao() {
        return workSpecs;
    }
}
