// Stand-in for the error-type checks of the Kotlin reflection internals, outside code that no registry here serves under this name: a classifier that could not be resolved is an ErrorClassifier.
package errors;

import descriptors.Declaration;

public final class ErrorChecks {

    public interface ErrorClassifier extends Declaration {
    }

    private ErrorChecks() {
    }

    public static boolean isError(Declaration declaration) {
        return declaration instanceof ErrorClassifier;
    }
}
