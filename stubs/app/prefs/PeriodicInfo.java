// Stand-in for androidx.work's WorkInfo.PeriodicityInfo (named app.prefs.PeriodicInfo in the code), outside code that no registry here serves: the repeat and flex intervals of periodic work.
package app.prefs;

public final class PeriodicInfo {
    public final long repeatIntervalMillis;
    public final long flexIntervalMillis;

    public PeriodicInfo(long repeatIntervalMillis, long flexIntervalMillis) {
        this.repeatIntervalMillis = repeatIntervalMillis;
        this.flexIntervalMillis = flexIntervalMillis;
    }
}
