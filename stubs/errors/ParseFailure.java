// Stand-in for Gson's parse failure under a shrunk name (named errors.ParseFailure in the code), outside code that no registry here serves: a JsonParseException of the real Gson; the kind number picks which of the merged errors it is.
package errors;

import com.google.gson.JsonParseException;

public final class ParseFailure extends JsonParseException {
    public final int kind;

    public ParseFailure(int kind, String message, Throwable cause) {
        super(message, cause);
        this.kind = kind;
    }
}
