// Stands in for outside code: Firebase messaging's app metadata (named app.broadcast.ProviderStore
// in the code), handed on to the topic subscriber; nothing is read from it here.
package app.broadcast;

public final class ProviderStore {
}
