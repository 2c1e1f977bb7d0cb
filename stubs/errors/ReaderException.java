// Stand-in for Lottie's JSON reading error (named errors.ReaderException in the code), outside code that no registry here serves.
package errors;

import java.io.IOException;

public final class ReaderException extends IOException {

    public ReaderException(String message, Throwable cause) {
        super(message, cause);
    }
}
