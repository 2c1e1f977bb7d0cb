// Stands in for outside code: Firebase messaging's Play services RPC (named app.broadcast.ConfigStore
// in the code), handed on to the topic subscriber; without Play services nothing is sent.
package app.broadcast;

public final class ConfigStore {
}
