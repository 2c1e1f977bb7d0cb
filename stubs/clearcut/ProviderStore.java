// Stands in for outside code: the logging transport's network type of a log request (named
// clearcut.ProviderStore in the code); compared only as a value.
package clearcut;

public final class ProviderStore {
}
