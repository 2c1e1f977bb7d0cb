package strings;

/**
 * Small string helpers: joining parts and starting builders.
 */
public final class StringUtil {

    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    /**
     * Each label is followed by its value: label1 value1 label2 value2.
     */
    public static String concat(String label1, String label2, Object value1, Object value2) {
        return label1 + value1 + label2 + value2;
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builderOf(String text, String next) {
        return new StringBuilder(text).append(next);
    }

    public static StringBuilder appendParts(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d);
    }

    public static String appendAndBuild(StringBuilder builder, String text) {
        return builder.append(text).toString();
    }

    /**
     * The name of an analytics log type: 1 is a device log, any other an interaction log.
     */
    public static String typeName(int type) {
        return type == 1 ? "dvc" : "uix";
    }

    /**
     * Separators of a map written as one string: format 2 uses the same control characters as the
     * status items (4 between entries, 5 between key and value), format 1 the two below them.
     */
    public static String entrySeparator(int format) {
        return format == 2 ? "\u0004" : "\u0002";
    }

    public static String keyValueSeparator(int format) {
        return format == 2 ? "\u0005" : "\u0003";
    }

    /**
     * (to - from) * fraction + base; with base equal to from this moves from toward to.
     */
    public static float lerp(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }
}
