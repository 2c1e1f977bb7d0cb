// Stand-in for a shrinker-made helper of the androidx libraries, outside code that no registry here serves: fails the cast of a value to a type that no longer exists in the build.
package support;

public final class DataClassSupport {
    public static void castFailure(Object value) {
        throw new ClassCastException(value == null ? "null" : value.getClass().getName());
    }
}
