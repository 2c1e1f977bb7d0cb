// Stand-in for futures.CancelledState (the WorkManager runtime's mark of a cancelled future), outside code that no registry here serves: what ResultCompleter.state holds once the future is cancelled.
package futures;

public final class CancelledState {
}
