// Stand-in for the routines SDK's value of a routine condition or action, outside code that no registry here serves: one text parameter, unset until given.
package routinedata;

public final class RoutineValue {
    private String value;

    public RoutineValue() {
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String valueOr(String defaultValue) {
        return value != null ? value : defaultValue;
    }
}
