// Stand-in for the log tag of the WorkManager constraint tracking worker, outside code that no registry here serves.
package logtags;

public final class LogTags {
    public static final String TAG = "ConstraintTrackingWorker";
}
