/*
 * Empty abstract supertype of LogEvent; LogEvent.equals tests its argument against it.
 */
package clearcut;

public abstract class LogEventBase {
}
