package app.report;

import app.message.StatusEventType;
import app.message.ReportValue;

/**
 * One keyed item of the earbuds' usage report and its values.
 */
public final class UsageReportItem {
    public String key;
    public StatusEventType type;
    public ReportValue[] values;
}
