package app.message;

/**
 * Holds one report entry: a char id paired with a long value.
 */
public final class ReportValue {
    public char id;
    public long value;
}
