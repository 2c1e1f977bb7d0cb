/*
 * Wraps the server-requested wait before the next request, which parse reads from a JSON object.
 * Equality and hashing use that single value.
 */
package clearcut;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    // The wait time may arrive as a JSON number or as a numeric string.
    public static LogResponse parse(BufferedReader bufferedReader) throws IOException {
        JsonReader jsonReader = new JsonReader(bufferedReader);
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                // Only the first nextRequestWaitMillis key counts; any other key is skipped whole,
                // nested values included. A string that is not a number makes Long.parseLong throw
                // NumberFormatException.
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    return jsonReader.peek() == JsonToken.STRING ? new LogResponse(Long.parseLong(jsonReader.nextString())) : new LogResponse(jsonReader.nextLong());
                }
                jsonReader.skipValue();
            }
            // An empty object, or one without the key, ends here.
            throw new IOException("Response is missing nextRequestWaitMillis field.");
        } finally {
            // Closing the JsonReader also closes the BufferedReader passed in, on success and on
            // every exception.
            jsonReader.close();
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LogResponse) {
            return this.nextRequestWaitMillis == ((LogResponse) o).nextRequestWaitMillis;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, a wait of 0 hashes to 1000003.
        return (int) (this.nextRequestWaitMillis ^ (this.nextRequestWaitMillis >>> 32)) ^ 1000003;
    }

    @Override
    public final String toString() {
        return "LogResponse{nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }
}
