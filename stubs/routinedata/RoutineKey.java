// Stand-in for the routines SDK's key of a routine condition or action, outside code that no registry here serves: the package that offers it and its tag.
package routinedata;

public final class RoutineKey {
    public final String packageName;
    public final String tag;

    public RoutineKey(String packageName, String tag) {
        this.packageName = packageName;
        this.tag = tag;
    }

    @Override
    public String toString() {
        return packageName + "/" + tag;
    }
}
