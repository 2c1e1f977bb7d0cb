package tasks;

/**
 * A piece of work handed between the app's callbacks: which job it is, what it works on, its name
 * for the logs, and the result it produced (null until there is one; the push and cloud services
 * it would come from are not reachable here).
 */
public class Task {

    public final int kind;
    public final Object target;
    public final String name;
    protected Object result;

    public Task(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.name = "Task-" + kind;
    }

    public Object getResult() {
        return result;
    }
}
