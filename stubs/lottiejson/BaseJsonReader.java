// Stand-in for Lottie's JsonReader (named lottiejson.BaseJsonReader in the code), outside code that no registry here serves: reads the animation's JSON through the real Gson reader.
package lottiejson;

import com.google.gson.stream.JsonReader;

import java.io.Reader;

public class BaseJsonReader extends JsonReader {

    public BaseJsonReader(Reader in) {
        super(in);
    }
}
