// Stands in for outside code: a kind of metadata header in the analytics SDK (named header.HeaderKind in the code); the code only keeps it.
package header;

public final class HeaderKind {
}
