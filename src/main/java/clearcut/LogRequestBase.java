/*
 * Empty abstract supertype of LogRequest; LogRequest.equals tests its argument against it.
 */
package clearcut;

public abstract class LogRequestBase {
}
