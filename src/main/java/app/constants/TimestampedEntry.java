/*
 * Pairs a value with a millisecond timestamp and prints it as the value's log string followed by
 * the month, day and time in square brackets.
 */
package app.constants;

import app.bluetooth.helper.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimestampedEntry {

    public long timestamp;
    public Object value;

    @Override
    public final synchronized String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(DeviceUtils.toLogString(value));
        sb.append(" [");
        // SimpleDateFormat is not thread-safe, and every entry shares FORMAT, so it is locked
        // during formatting; the method's own lock covers only this entry.
        synchronized (FORMAT) {
            sb.append(FORMAT.format(Long.valueOf(timestamp)));
        }
        sb.append(']');
        return sb.toString();
    }

    public static final SimpleDateFormat FORMAT = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.US);
}
