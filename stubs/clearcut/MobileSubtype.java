// Stands in for outside code: the logging transport's mobile network subtype of a log request;
// compared only as a value.
package clearcut;

public final class MobileSubtype {
}
