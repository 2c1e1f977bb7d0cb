/*
 * Empty abstract supertype of NetworkConnectionInfo, used as its equals type check.
 */
package clearcut;

public abstract class NetworkInfoBase {
}
