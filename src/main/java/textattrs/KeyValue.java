package textattrs;

/**
 * A key and its value.
 */
public final class KeyValue {
    public String key;
    public String value;
}
