// Stands in for outside code: the logging transport's client info of a log request (named
// clearcut.DeviceLogManager in the code); compared only as a value.
package clearcut;

public final class DeviceLogManager {
}
