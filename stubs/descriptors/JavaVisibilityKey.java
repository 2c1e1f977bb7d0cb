// Stand-in for the Kotlin reflection library's visibility (named descriptors.JavaVisibilityKey in the code), outside code that no registry here serves: a named visibility such as public or private.
package descriptors;

public final class JavaVisibilityKey {
    public static final JavaVisibilityKey PUBLIC = new JavaVisibilityKey("public");
    public static final JavaVisibilityKey PROTECTED = new JavaVisibilityKey("protected");
    public static final JavaVisibilityKey INTERNAL = new JavaVisibilityKey("internal");
    public static final JavaVisibilityKey PRIVATE = new JavaVisibilityKey("private");

    public final String name;

    public JavaVisibilityKey(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
