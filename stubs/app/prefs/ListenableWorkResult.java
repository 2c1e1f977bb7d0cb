// Stand-in for app.prefs.ListenableWorkResult (the result a WorkManager worker ends with), outside code that no registry here serves: the common type of a worker's outcomes.
package app.prefs;

public abstract class ListenableWorkResult {
}
