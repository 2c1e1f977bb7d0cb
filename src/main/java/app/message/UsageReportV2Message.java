package app.message;

import app.report.UsageReportItem;

/**
 * The earbuds' usage report in its second form; Message2.parse reads the items. error holds the
 * reason when the report was malformed.
 */
public final class UsageReportV2Message extends Message2 {
    public UsageReportItem[] items;
    public String error;

    public UsageReportV2Message(byte[] data) {
        super(data);
    }
}
