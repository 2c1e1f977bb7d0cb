// Stands in for outside code: Firebase's DependencyException, thrown when a component asks for a dependency it did not declare.
package app.error;

public class DependencyException extends RuntimeException {
    public final int code;

    public DependencyException(String message, int code) {
        super(message);
        this.code = code;
    }
}
