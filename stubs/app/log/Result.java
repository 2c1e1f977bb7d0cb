// Stand-in for androidx.work.Data (a worker's output values), outside code that no registry here serves: EMPTY holds none.
package app.log;

import java.util.Collections;
import java.util.Map;

public final class Result {
    public static final Result EMPTY = new Result(Collections.emptyMap());

    public final Map<String, Object> values;

    public Result(Map<String, Object> values) {
        this.values = values;
    }
}
