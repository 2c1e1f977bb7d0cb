// Stand-in for a UI library's unit helpers (named units.UnitChecks in the code), outside code that no registry here serves: a text unit is unspecified when it is NaN; values compare by equality.
package units;

public final class UnitChecks {

    private UnitChecks() {
    }

    public static boolean isUnspecified(float value) {
        return Float.isNaN(value);
    }

    public static boolean equal(int first, int second) {
        return first == second;
    }
}
