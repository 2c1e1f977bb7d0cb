// Stand-in for the Kotlin reflection library's descriptor visibility (named descriptors.VisibilityInfo in the code), outside code that no registry here serves: the visibility a declaration is given.
package descriptors;

public final class VisibilityInfo {
    public final JavaVisibilityKey delegate;

    public VisibilityInfo(JavaVisibilityKey delegate) {
        this.delegate = delegate;
    }

    @Override
    public String toString() {
        return delegate.name;
    }
}
