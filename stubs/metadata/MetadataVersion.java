// Stands in for outside code: a metadata version in the analytics SDK (named metadata.MetadataVersion in the code); the code only keeps it.
package metadata;

public final class MetadataVersion {
}
