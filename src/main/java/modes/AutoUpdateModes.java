package modes;

/**
 * Enum values kept as plain ints: 0 stands for null and the constants count from 1, so a value's
 * ordinal is one less than the value. The auto update modes, the calibration states and other
 * small enums of the app are handled this way.
 */
public class AutoUpdateModes {

    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    public static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException("ordinal() on a null enum value");
        }
        return value - 1;
    }

    public static int compare(int value, int other) {
        return ordinal(value) - ordinal(other);
    }

    public static boolean areEqual(int value, int other) {
        return value == other;
    }

    public static int hashOf(int value) {
        return value;
    }

    public static String toModeName(int value) {
        return value == 0 ? "null" : String.valueOf(value);
    }

    public static String buildMessage(String first, int firstValue, String second, int secondValue, String last) {
        return first + firstValue + second + secondValue + last;
    }
}
