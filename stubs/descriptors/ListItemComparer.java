// Stand-in for the Kotlin reflection library's visibility helpers (named descriptors.ListItemComparer in the code), outside code that no registry here serves: wraps a visibility that has no mapped descriptor visibility.
package descriptors;

public final class ListItemComparer {

    private ListItemComparer() {
    }

    public static VisibilityInfo toVisibility(JavaVisibilityKey visibility) {
        return new VisibilityInfo(visibility);
    }
}
