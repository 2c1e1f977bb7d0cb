// Stands in for outside code: the data transport's encoded payload of an event; compared only as
// a value.
package app.payload;

public final class Payload {
}
